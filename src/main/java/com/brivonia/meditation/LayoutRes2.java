package com.brivonia.meditation;

/**
 * 布局资源的 id
 */
public final class LayoutRes2 {
    public static final int activity_change_phone_step1_m = R.layout.activity_change_phone_step1_m;
    public static final int activity_changename_m = R.layout.activity_changename_m;
    public static final int activity_login_m = R.layout.activity_login_m;
    public static final int activity_wechat_login_m = R.layout.activity_wechat_login_m;
    public static final int dialog_clip_m = R.layout.dialog_clip_m;
    public static final int dialog_loop = R.layout.dialog_loop;
    public static final int dialog_share_m = R.layout.dialog_share_m;
    public static final int dialog_special_play = R.layout.dialog_special_play;
    public static final int dialog_special_time = R.layout.dialog_special_time;
    public static final int dialog_wechat_bind_m = R.layout.dialog_wechat_bind_m;
    public static final int item_music = R.layout.item_music;
    public static final int item_special_sound = R.layout.item_special_sound;
    public static final int notification_big_m = R.layout.notification_big_m;
    public static final int notification_small_m = R.layout.notification_small_m;
    public static final int state_error_meditation = R.layout.state_error_meditation;
    public static final int activity_welcome_m = R.layout.activity_welcome_m;
    public static final int item_pager_welcome_m = R.layout.item_pager_welcome_m;
}
