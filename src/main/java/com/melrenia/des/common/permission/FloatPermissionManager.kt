package com.melrenia.des.common.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getSpf
import floatwindow.FloatViewInterface

/**
 * The float window over the app: one view per type (1 the audio bar, 2 video), each in an
 * AVCallFloatView added to the window manager. It needs the overlay permission; without it nothing
 * is shown and the caller is told so. While the app is in the background the views are hidden.
 */
class FloatPermissionManager private constructor() {

    companion object {
        private val manager by lazy { FloatPermissionManager() }

        @JvmStatic
        fun getInstance(): FloatPermissionManager = manager

        fun instance(): FloatPermissionManager = manager
    }

    private val floatViews = HashMap<Int, AVCallFloatView>()

    /** A view that waits for the permission, shown by checkPermission(type) once it is granted. */
    private var pendingType = 0
    private var pendingView: View? = null

    /** The type that the next permission request is for. */
    private var permissionType = 0

    val isVoiceTypeExist: Boolean
        get() = floatViews.containsKey(1)

    val isVideoTypeExist: Boolean
        get() = floatViews.containsKey(2)

    /** True while the audio bar shows as the bubble at the side. */
    val isLeftPlay: Boolean
        get() = (floatViews[1]?.getChildAt(0) as? FloatViewInterface)?.isLeftPlay() ?: false

    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun hasPermission(context: Context): Boolean = checkPermission(context)

    /**
     * Shows the view of this type that waited for the permission, once the permission is there.
     * Returns whether the permission is there.
     */
    fun checkPermission(type: Int): Boolean {
        val context = BaseApplication.getInstance()
        val granted = checkPermission(context)
        val view = pendingView
        if (granted && view != null && pendingType == type) {
            pendingView = null
            show(context, type, view)
        }
        return granted
    }

    /** Marks the overlay as wanted for this type and shows its waiting view if it may. */
    fun requestOverlay(type: Int) {
        setPermissionType(type)
        checkPermission(type)
    }

    fun setPermissionType(type: Int) {
        permissionType = type
    }

    /** Opens the system page where the user allows this app to draw over other apps. */
    fun applyPermission(activity: Activity) {
        LogUtils.logd("FloatPermissionManager applyPermission type=$permissionType")
        try {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
            )
        } catch (e: Exception) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
            )
        }
    }

    /** Asks for the permission when it is missing. */
    fun request(activity: Activity) {
        if (!checkPermission(activity)) applyPermission(activity)
    }

    /**
     * Shows view as the float of this type. Without the permission nothing is shown, the view waits
     * for it, and callback hears (false, true); once shown it hears (true, true): the page may be
     * left, the float stays.
     */
    fun addFloatView(context: Context, type: Int, view: View, callback: (isLeave: Boolean, isEnd: Boolean) -> Boolean): Boolean {
        if (!checkPermission(context)) {
            LogUtils.logd("FloatPermissionManager no overlay permission, type $type not shown")
            pendingType = type
            pendingView = view
            callback(false, true)
            return false
        }
        show(context, type, view)
        callback(true, true)
        return true
    }

    private fun show(context: Context, type: Int, view: View) {
        removeFloatView(type)
        val container = AVCallFloatView(context.applicationContext)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.START or Gravity.TOP
        val location = getSpf().getString("spf_voice_location", null)?.split(",")
        params.x = location?.getOrNull(0)?.toIntOrNull() ?: 0
        params.y = location?.getOrNull(1)?.toIntOrNull() ?: 0
        container.windowParams = params
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        container.addView(view)
        container.windowManager.addView(container, params)
        floatViews[type] = container
    }

    /** Hides the view of this type while the app is in the background, and shows it again after. */
    fun setAppBackground(type: Int, background: Boolean) {
        floatViews[type]?.visibility = if (background) View.GONE else View.VISIBLE
    }

    /** Opens the audio bubble into the full bar again. */
    fun resumePlay() {
        (floatViews[1]?.getChildAt(0) as? FloatViewInterface)?.toBottomPlay()
    }

    fun removeFloatView(type: Int) {
        val container = floatViews.remove(type) ?: return
        try {
            container.windowManager.removeView(container)
        } catch (e: Exception) {
            LogUtils.logd("FloatPermissionManager removeFloatView $type ${e.message}")
        }
        container.removeAllViews()
    }

    /** Removes every float view. */
    fun dismiss() {
        floatViews.keys.toList().forEach { removeFloatView(it) }
    }

    /** Removes every float view and forgets the one waiting for the permission. */
    fun release() {
        dismiss()
        pendingView = null
        pendingType = 0
    }
}
