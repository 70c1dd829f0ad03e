package app.resources;

import com.evnevel.kcr.baselibs.R;

/**
 * Color resource ids.
 */
public final class ColorRes2 {
    public static final int alpha_15_black = R.color.alpha_15_black;
    public static final int alpha_15_white = R.color.alpha_15_white;
    public static final int alpha_40_white = R.color.alpha_40_white;
    public static final int alpha_45_white = R.color.alpha_45_white;
    public static final int alpha_70_black = R.color.alpha_70_black;
    public static final int alpha_70_white = R.color.alpha_70_white;
    public static final int alpha_80_white = R.color.alpha_80_white;
    public static final int color_999999 = R.color.color_999999;
    public static final int color_F9F9F9 = R.color.color_F9F9F9;
    public static final int color_main = R.color.color_main;
    public static final int color_title = R.color.color_title;
    public static final int line_e1 = R.color.line_e1;
    public static final int night_bg = R.color.night_bg;
    public static final int night_bg_323232 = R.color.night_bg_323232;
    public static final int text_main = R.color.text_main;
    public static final int text_sub_main = R.color.text_sub_main;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int zlib_333333 = R.color.zlib_333333;
    public static final int zlib_CCCCCC = R.color.zlib_CCCCCC;
}
