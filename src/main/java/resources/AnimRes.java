package resources;

import com.brivonia.meditation.R;

/**
 * Animation resource ids.
 */
public final class AnimRes {
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out_spalsh = R.anim.fade_out_spalsh;
}
