package app.resources;

import com.evnevel.kcr.baselibs.R;

/**
 * Drawable resource ids.
 */
public final class ResourceIds {
    public static final int divider_v_6_transparent = R.drawable.divider_v_6_transparent;
    public static final int edit_cursor_shape_code = R.drawable.edit_cursor_shape_code;
    public static final int edit_cursor_shape_code_m = R.drawable.edit_cursor_shape_code_m;
    public static final int shape_scroll_webview = R.drawable.shape_scroll_webview;
}
