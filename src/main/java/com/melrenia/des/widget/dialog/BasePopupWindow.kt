/*
 * Base class for full-width, content-high popups that dismiss on an outside touch and can dim the
 * hosting activity with an overlay view. Building it with an Activity calls init, which inflates
 * getLayout, sets size, focus and animation, and installs a dismiss listener that removes the
 * overlay and then calls onDismissListeners. On the first show, from showAtLocationBg or either
 * showAsDropDown, the isInit flag lets the subclass hook initView and the landscape width rule run
 * once. showAtLocationBg then shows the popup and adds the dim overlay.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.resources.AnimRes2
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.withAlpha

abstract class BasePopupWindow : PopupWindow {
    /**
     * Set true after the first initView, so initView runs at most once per instance, whichever
     * show path comes first.
     */
    var isInit = false
    open var onDismissListeners: (() -> Unit)? = null

    /**
     * Needed because the property's own setter has the same JVM signature as this method.
     */
    @JvmName("setOnDismissListenersOf")
    fun setOnDismissListeners(listener: (() -> Unit)?) {
        onDismissListeners = listener
    }

    /**
     * With this constructor contentView is unset, so init must run before any show, since every
     * show path reads contentView.context.
     */
    constructor() : super()
    constructor(context: Activity) : this() {
        // init runs inside the base constructor, before a subclass assigns its own properties, so
        // overrides of onInit must not read them.
        init(context)
    }

    fun init(context: Activity) {
        this@BasePopupWindow.contentView = getLayout(context)
        this@BasePopupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
        this@BasePopupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Passing 1f makes setWindows remove the dim overlay before the caller's listener runs.
        setOnDismissListener {
            setWindows(1f)
            onDismissListeners?.invoke()
        }
        isOutsideTouchable = true
        // Subclasses may replace this in initView, which runs after init and before the first
        // show.
        animationStyle = AnimRes2.center_in
        isFocusable = true
        onInit(contentView)
    }

    open fun onInit(contentView: View) {

    }

    protected abstract fun getLayout(context: Context): View

    open fun initView(view: View?, basePopupWindow: BasePopupWindow) {
    }

    /**
     * Only does the one-time initView and landscape width step for drop-down shows. An exception
     * is shown as a toast and the show still goes ahead.
     */
    open fun setAlpha(view: View?, xoff: Int, yoff: Int) {
        try {
            if (view != null && !isInit) {
                initView(contentView, this)
                setWidthWhenLandscape(view.context)
                isInit = true
            }
        } catch (e: Exception) {
            e.toastException("弹框出错")
        }
    }
    protected fun setWidthWhenLandscape(anchor: Context) {
        // Applies only when the activity requests landscape and width is still MATCH_PARENT.
        // initView runs first, so a subclass that sets WRAP_CONTENT keeps it.
        if (anchor is Activity && anchor.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && width == ViewGroup.LayoutParams.MATCH_PARENT) {
            width = anchor.dip(380)
        }
    }
    open fun show() {
        showAtLocationBg(gravity = Gravity.CENTER)
    }

    open fun showBottom() {
        showAtLocationBg(gravity = Gravity.BOTTOM)
    }

    var bgView: View? = null

    // Below 1f, dims the activity behind the popup with a translucent overlay; at 1f the overlay is removed
    open fun setWindows(alpha: Float) {
        if (contentView.context != null) {
            if(contentView.context is Activity){
                val dd = (contentView.context as Activity).window
                if (dd != null) {
                    (dd.decorView as? ViewGroup)?.let {
                        if (alpha < 1f) {
                            if (bgView == null) {
                                bgView = View(contentView.context)
                            }
                            // A view that already has a parent cannot be added again, so it is
                            // detached first.
                            if (bgView?.parent != null && bgView?.parent is ViewGroup) {
                                (bgView!!.parent as ViewGroup).removeView(bgView)
                            }
                            it.addView(bgView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            // Darkness is the inverse of alpha. For the default 0.5f, (1 - 0.5) *
                            // 255 = 127.5, truncated to 127, gives half-opaque black.
                            val alphas = Color.BLACK.withAlpha(((1 - alpha) * 255).toInt())
                            bgView?.setBackgroundColor(alphas)
                            // A tap on the overlay dismisses the popup, and the dismiss listener
                            // then removes the overlay.
                            bgView?.setOnClickListener {
                                dismiss()
                            }
                        } else if (bgView != null) {
                            it.removeView(bgView)
                            // Cleared so the next dimming creates a new view.
                            bgView = null
                        }
                    }
                }
            }
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        setAlpha(anchor, xoff, yoff)
        try {
            super.showAsDropDown(anchor, xoff, yoff)
        } catch (e: Exception) {
        }
    }

    /**
     * By default it anchors to the activity's content view with no offset and dims at 0.5f.
     * Nothing is shown if the context is not an Activity or the activity is destroyed.
     */
    fun showAtLocationBg(
        view: View? = null,
        gravity: Int,
        x: Int = 0,
        y: Int = 0,
        alpha: Float = 0.5f
    ) {
        try {
            if(contentView.context is Activity){
                val token = view ?: (contentView.context as Activity).findViewById<ViewGroup>(android.R.id.content)
                if(!(contentView.context as Activity).isDestroyed){
                    if (!isInit) {
                        initView(contentView, this)
                        setWidthWhenLandscape(token!!.context)
                        isInit = true
                    }
                    super.showAtLocation(token, gravity, x, y)
                    // The overlay is added after the popup is shown.
                    setWindows(alpha)
                }
            }
        }catch (e : Exception){
            e.toastException("弹框出错")
        }
    }
    override fun showAsDropDown(view: View?, xoff: Int, yoff: Int, gravity: Int) {
        setAlpha(view, xoff, yoff)
        super.showAsDropDown(view, xoff, yoff, gravity)
    }

}
