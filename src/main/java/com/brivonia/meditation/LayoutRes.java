package com.brivonia.meditation;

/**
 * 布局资源的 id
 */
public final class LayoutRes {
    public static final int activity_special_play = R.layout.activity_special_play;
    public static final int dialog_exit_play = R.layout.dialog_exit_play;
    public static final int pager_play_bg = R.layout.pager_play_bg;
}
