package app.resources;

import com.evnevel.kcr.baselibs.R;

/**
 * Popup window animation styles (PopupWindow.setAnimationStyle).
 */
public final class AnimRes2 {
    public static final int bottom_in = R.style.bottom_in;
    public static final int center_in = R.style.center_in;
    public static final int scale_in = R.style.scale_in;
}
