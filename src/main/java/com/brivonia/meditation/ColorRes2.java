package com.brivonia.meditation;

/**
 * 颜色资源的 id
 */
public final class ColorRes2 {
    public static final int alpha_20_white = R.color.alpha_20_white;
    public static final int alpha_45_white = R.color.alpha_45_white;
    public static final int alpha_80_white = R.color.alpha_80_white;
    public static final int clor_bg = R.color.clor_bg;
    public static final int color_2b374f = R.color.color_2b374f;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
