package resources;

import com.evnevel.kcr.baselibs.R;

/**
 * Animation resource ids.
 */
public final class AnimRes2 {
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out_spalsh = R.anim.fade_out_spalsh;
}
