/*
 * Builds a banner-style Alert view and attaches it over an activity's window. A companion object
 * holds a weak reference to the activity from the latest create call. That reference is shared by
 * every Alerter, so show, hide and isShowing always act on the most recently created activity.
 * create first fades out any Alert already in that activity's decor view, then stores the activity
 * and inflates a new Alert from the given layout. The fluent setters forward to that Alert and
 * return the same Alerter; most do nothing when there is no alert. show adds the alert to the
 * decor view on the UI thread.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.resources.LayoutRes2
import app.resources.ViewIds
import java.lang.ref.WeakReference

class Alerter {
    /**
     * Assigned only inside create. An Alerter built directly with Alerter() keeps this null, so
     * nearly every setter does nothing and show returns null.
     */
    private var alert: Alert? = null

    /**
     * Resolves to null when no activity was recorded or the recorded one has been garbage
     * collected.
     */
    private fun getActivityDecorView(): ViewGroup? {
        return activityWeakReference?.get()?.let { it.window.decorView as ViewGroup }
    }

    /**
     * A color resource needs a Context to resolve, so this reads the shared activity reference. It
     * does nothing if that activity is gone or there is no alert.
     */
    fun setBackgroundColorRes(@ColorRes colorResId: Int): Alerter {
        activityWeakReference?.let {
            val activity = it.get() ?: return@let
            val alert = alert ?: return@let
            alert.setAlertBackgroundColor(ContextCompat.getColor(activity, colorResId))
        }
        return this
    }

    fun setIcon(@DrawableRes iconId: Int): Alerter {
        alert?.apply {
            setIcon(iconId)
        }
        return this
    }

    fun setIconColorFilter(@ColorInt color: Int): Alerter {
        alert?.apply {
            setIconColorFilter(color)
        }
        return this
    }

    fun setText(@StringRes textId: Int): Alerter {
        alert?.apply {
            setText(textId)
        }
        return this
    }

    fun setTitle(@StringRes titleId: Int): Alerter {
        alert?.apply {
            setTitle(titleId)
        }
        return this
    }

    /**
     * runOnUiThread runs the block immediately on the main thread but only posts it from other
     * threads. From a background thread, the returned alert may not be attached yet. With no live
     * activity nothing is added, yet the alert is still returned.
     */
    fun show(): Alert? {
        activityWeakReference?.apply {
            get()?.runOnUiThread {
                getActivityDecorView()?.apply {
                    // Adding to the decor view draws the alert above the activity's content views.
                    addView(alert)
                }
            }
        }
        return alert
    }

    companion object {
        /**
         * Held weakly so that a stored Alerter does not keep a finished Activity alive. It is
         * overwritten by each create call.
         */
        private var activityWeakReference: WeakReference<Activity>? = null

        /**
         * Builds a runnable that detaches the given alert from its parent.
         */
        private fun getRemoveViewRunnable(childView: Alert): Runnable {
            // The parent is looked up when the runnable runs, not when it is built. If the alert
            // has no ViewGroup parent by then, nothing happens.
            return Runnable {
                (childView.parent as? ViewGroup)?.removeView(childView)
            }
        }

        /**
         * Checks whether an alert is currently shown in the activity.
         *
         * @return true if an alert is showing
         */
        @JvmStatic
        val isShowing: Boolean
            get() {
                // Returns false when no activity was recorded or it has been collected.
                val mActivity =
                    activityWeakReference?.get() ?: return false
                // Any view with this id counts, including an alert still fading out in
                // clearCurrent, because it stays attached until its end action removes it.
                return mActivity.findViewById<View>(ViewIds.llAlertBackground) != null
            }

        /**
         * Creates a new instance of an `Alerter` using the default layout. Also sets the
         * Activity from which to show the alert.
         *
         * @param activity The `Activity` to which the `Alert` will be added as a subview.
         *
         * @return `Alerter` object
         */
        @JvmStatic
        fun create(activity: Activity?): Alerter {
            // Delegates to the two-argument create with the library's default alert layout.
            return create(activity, LayoutRes2.alerter_alert_default_layout)
        }

        /**
         * Creates a new instance of an `Alerter`. Also sets a custom layout and the
         * Activity from which to show the alert.
         *
         * @param activity The `Activity` to which the `Alert` will be added as a subview.
         * @param layoutId The resource Id for a custom layout File.
         *
         * @return `Alerter` object
         */
        @JvmStatic
        fun create(activity: Activity?, @LayoutRes layoutId: Int): Alerter {
            // Rejects null before any state is touched, so the shared activity reference keeps its
            // previous value.
            if (activity == null) {
                throw IllegalArgumentException("Activity cannot be null!")
            }
            val alerter = Alerter()

            // Existing alerts in this activity begin fading out before the new one is built, so
            // the old and new alerts do not pile up.
            clearCurrent(activity)

            // From here on, show, hide and isShowing on any Alerter, including older ones, target
            // this activity.
            alerter.setActivity(activity)

            // The Alert is only created and configured here; it is not attached until show is
            // called.
            val alert = Alert(activity, layoutId)
            alerter.alert = alert

            return alerter
        }

        /**
         * Clears the current alert, if one is present.
         *
         * @param activity The activity used to show the alert.
         */
        @JvmStatic
        fun clearCurrent(activity: Activity?) {
            // A null activity, or a decor view that is not a ViewGroup, makes the whole method do
            // nothing.
            val decorView = activity?.window?.decorView as? ViewGroup
            decorView?.apply {
                for (i in 0..childCount) {
                    val childView = getChildAt(i)

                    if (childView is Alert) {
                        // Only alerts attached to a window are faded out; detached Alert children
                        // are left alone.
                        if (childView.windowToken != null) {
                            // Removal is deferred to the animation's end action, so no child is
                            // removed while this loop walks the child indices. The fade starts on
                            // its own without an explicit start call.
                            ViewCompat
                                .animate(childView)
                                .alpha(0f)
                                .withEndAction(getRemoveViewRunnable(childView))
                        }
                    }
                }
            }
        }

        /**
         * Removes the current alert with an animation.
         *
         * @see .clearCurrent
         */
        @JvmStatic
        fun hide() {
            // Uses the activity from the latest create call; if it has been collected, nothing is
            // hidden.
            activityWeakReference?.get()?.apply {
                clearCurrent(this)
            }
        }
    }

    /**
     * Sets the Activity from which to show the alert.
     *
     * @param activity The `Activity` to which the `Alert` will be added as a subview.
     */
    private fun setActivity(activity: Activity) {
        // Writes the companion-level reference, so this affects every Alerter, not just this one.
        activityWeakReference = WeakReference<Activity>(activity)
    }

    fun setIcon(bitmap: Bitmap): Alerter {
        alert?.apply {
            setIcon(bitmap)
        }
        return this
    }

    fun setIconColorFilter(colorFilter: ColorFilter): Alerter {

        alert?.apply {
            setIconColorFilter(colorFilter)
        }
        return this
    }

    fun setText(text: CharSequence): Alerter {
        alert?.apply {
            setText(text)
        }
        return this
    }

    fun setTitle(title: CharSequence): Alerter {
        alert?.apply {
            setTitle(title)
        }
        return this
    }

    fun setIcon(drawable: Drawable): Alerter {
        alert?.apply {
            setIcon(drawable)
        }
        return this
    }

    fun setIconColorFilter(@ColorInt color: Int, mode: PorterDuff.Mode): Alerter {
        alert?.apply {
            setIconColorFilter(color, mode)
        }
        return this
    }

    /**
     * The string is passed through to Alert unchanged; how it is loaded is decided there.
     */
    fun setIcon(url: String): Alerter {
        alert?.apply {
            setIcon(url)
        }
        return this
    }

    fun disableOutsideTouch(): Alerter {
        alert?.apply {
            disableOutsideTouch()
        }
        return this
    }

    fun enableIconPulse(pulse: Boolean): Alerter {
        alert?.apply {
            pulseIcon(pulse)
        }
        return this
    }

    /**
     * Passing false restores the normal timed dismissal configured by setDuration.
     */
    fun enableInfiniteDuration(infiniteDuration: Boolean): Alerter {
        alert?.apply {
            setEnableInfiniteDuration(infiniteDuration)
        }
        return this
    }

    fun enableProgress(enable: Boolean): Alerter {
        alert?.setEnableProgress(enable)
        return this
    }

    fun enableSound(enable: Boolean): Alerter {
        alert?.apply {
            setSoundEnabled(enable)
        }
        return this
    }

    fun enableSwipeToDismiss(): Alerter {
        alert?.apply {
            enableSwipeToDismiss()
        }
        return this
    }

    fun enableVibration(enable: Boolean): Alerter {
        alert?.apply {
            setVibrationEnabled(enable)
        }
        return this
    }

    fun getLayoutContainer(): View? {
        // Returns null when this Alerter has no alert.
        return alert?.getLayoutContainer()
    }

    /**
     * Same effect as showIcon(false).
     */
    fun hideIcon(): Alerter {
        alert?.apply {
            showIcon(false)
        }
        return this
    }

    fun setBackgroundColorInt(@ColorInt colorInt: Int): Alerter {
        alert?.apply {
            setAlertBackgroundColor(colorInt)
        }
        return this
    }

    fun setBackgroundDrawable(drawable: Drawable): Alerter {
        alert?.apply {
            setAlertBackgroundDrawable(drawable)
        }
        return this
    }

    fun setBackgroundResource(@DrawableRes drawableResId: Int): Alerter {
        alert?.apply {
            setAlertBackgroundResource(drawableResId)
        }
        return this
    }

    fun setButtonTypeface(typeface: Typeface): Alerter {
        alert?.apply {
            setButtonTypeFace(typeface)
        }
        return this
    }

    fun setContentGravity(gravity: Int): Alerter {
        alert?.apply {
            contentGravity = gravity
        }
        return this
    }

    /**
     * Forwards to Alert.setDismissible.
     */
    fun setDismissable(dismissable: Boolean): Alerter {
        alert?.apply {
            setDismissible(dismissable)
        }
        return this
    }

    fun setDuration(milliseconds: Long): Alerter {
        alert?.apply {
            setDuration(milliseconds)
        }
        return this
    }

    fun setEnterAnimation(@AnimRes animation: Int): Alerter {
        alert?.apply {
            // The animation is loaded right away with the alert's own context. An unknown resource
            // id makes AnimationUtils throw Resources.NotFoundException here rather than at show
            // time.
            setEnterAnimation(AnimationUtils.loadAnimation(context, animation))
        }
        return this
    }

    fun setExitAnimation(@AnimRes animation: Int): Alerter {
        alert?.apply {
            setExitAnimation(AnimationUtils.loadAnimation(context, animation))
        }
        return this
    }

    /**
     * Takes a raw pixel value, while setIconSize below takes a dimension resource id.
     */
    fun setIconPixelSize(@Px size: Int): Alerter {
        alert?.apply {
            setIconPixelSize(size)
        }
        return this
    }

    fun setIconSize(@DimenRes size: Int): Alerter {
        alert?.apply {
            setIconSize(size)
        }
        return this
    }

    fun setOnClickListener(onClickListener: View.OnClickListener): Alerter {
        alert?.setOnViewClickListener(onClickListener)
        return this
    }

    /**
     * The listener is handed to Alert, which decides when it fires and what the Boolean means.
     */
    fun setOnDisplayListener(listener: (Boolean) -> Unit): Alerter {
        alert?.setOnDisplayListener(listener)
        return this
    }

    fun setTextAppearance(@StyleRes textAppearance: Int): Alerter {
        alert?.apply {
            setTextAppearance(textAppearance)
        }
        return this
    }

    fun setTextListener(onTextListener: (TextView?) -> Unit): Alerter {
        // The callback is not stored; it runs once, right now, on the calling thread. It receives
        // null when there is no alert or no default binding.
        onTextListener(alert?.mDefaultBinding?.messageText)
        return this
    }

    fun setTextTypeface(typeface: Typeface): Alerter {
        alert?.apply {
            setTextTypeface(typeface)
        }
        return this
    }

    fun setTitleAppearance(@StyleRes textAppearance: Int): Alerter {
        alert?.apply {
            setTitleAppearance(textAppearance)
        }
        return this
    }

    fun setTitleTypeface(typeface: Typeface): Alerter {
        alert?.apply {
            setTitleTypeface(typeface)
        }
        return this
    }

    fun showIcon(showIcon: Boolean): Alerter {
        alert?.apply {
            showIcon(showIcon)
        }
        return this
    }
}
