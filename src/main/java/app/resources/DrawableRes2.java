package app.resources;

import com.evnevel.kcr.baselibs.R;

/**
 * Drawable resource ids; icon_back_black is the mipmap of that name.
 */
public final class DrawableRes2 {
    public static final int ic_placeholder = R.drawable.ic_placeholder;
    public static final int icon_back_black = R.mipmap.icon_back_black;
    public static final int selector_welcome_in_m = R.drawable.selector_welcome_in_m;
}
