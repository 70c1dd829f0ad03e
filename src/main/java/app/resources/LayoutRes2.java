package app.resources;

import com.evnevel.kcr.baselibs.R;

/**
 * Layout resource ids.
 */
public final class LayoutRes2 {
    public static final int activity_cancel_u = R.layout.activity_cancel_u;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int activity_test_mylib = R.layout.activity_test_mylib;
    public static final int activity_web = R.layout.activity_web;
    public static final int alerter_alert_default_layout = R.layout.alerter_alert_default_layout;
    public static final int common_navbar = R.layout.common_navbar;
    public static final int dialog_app_permission2 = R.layout.dialog_app_permission2;
    public static final int dialog_app_update2 = R.layout.dialog_app_update2;
    public static final int dialog_clip = R.layout.dialog_clip;
    public static final int dialog_commit_pop = R.layout.dialog_commit_pop;
    public static final int dialog_default = R.layout.dialog_default;
    public static final int dialog_float_voice = R.layout.dialog_float_voice;
    public static final int dialog_home_pop = R.layout.dialog_home_pop;
    public static final int dialog_loginout = R.layout.dialog_loginout;
    public static final int footer_loading_class = R.layout.footer_loading_class;
    public static final int fragment_root = R.layout.fragment_root;
    public static final int item_comment_pic = R.layout.item_comment_pic;
    public static final int item_update = R.layout.item_update;
    public static final int fragment_h5 = R.layout.fragment_h5;
    public static final int dialog_api = R.layout.dialog_api;
    public static final int dialog_app_permission_talk = R.layout.dialog_app_permission_talk;
    public static final int dialog_default_title = R.layout.dialog_default_title;
    public static final int dialog_exit = R.layout.dialog_exit;
    public static final int dialog_remote_notify = R.layout.dialog_remote_notify;
    public static final int dialog_rtc = R.layout.dialog_rtc;
    public static final int dialog_time_forbid = R.layout.dialog_time_forbid;
    public static final int viewgroup_lib_inputlayout = R.layout.viewgroup_lib_inputlayout;
}
