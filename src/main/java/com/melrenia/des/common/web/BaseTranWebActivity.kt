/*
 * Hosts an H5 fragment in a plain FragmentActivity. The page parameters come from the launching
 * intent. Touch, activity-result, window-focus and back events are forwarded to whichever fragment
 * a subclass assigns. onCreate installs the web layout, a keyboard listener and transparent
 * immersive bars, so a subclass attaches its fragment into fly_web only after calling super. On
 * rotation it swaps the fullscreen window flags. A back press goes to the fragment first; if the
 * fragment declines and source is 4, the app exits instead.
 */
package com.melrenia.des.common.web

import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.resources.ColorRes2
import app.resources.LayoutRes2
import app.resources.StringResourceIds
import app.resources.ViewIds
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.ShutdownUtil
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.dialog.ToastDialog

open class BaseTranWebActivity : FragmentActivity() {
    /**
     * Evaluated once, on the first read of h5Param. A missing extra, or an extra that is not an
     * H5ParamBean, both fall back to a default H5ParamBean.
     */
    private val h5ParamHolder = lazy {
        if (intent.hasExtra("intent_param")) {
            (intent.getSerializableExtra("intent_param") as? H5ParamBean)
                ?: H5ParamBean()
        } else {
            H5ParamBean()
        }
    }

    /**
     * Stays null until a subclass assigns it. Every forward below uses a safe call, so until then
     * events simply are not passed on.
     */
    var fragment: BaseH5Fragment2<*>? = null

    open val h5Param: H5ParamBean by h5ParamHolder

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The fragment sees every touch before normal dispatch, but its result is ignored, so it
        // cannot consume the event.
        fragment?.handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            // FLAG_FORCE_NOT_FULLSCREEN is cleared first because it overrides FLAG_FULLSCREEN. Any
            // orientation other than these two leaves the flags as they were.
            Configuration.ORIENTATION_LANDSCAPE //横屏
            -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT //竖屏
            -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_web)
        // Runs after setContentView because both views must already be inflated for findViewById
        // to find them.
        KeyboardUtil.setViewVisiableListener(
            findViewById<View>(ViewIds.fly_web),
            findViewById<View>(
                ViewIds.lin_web_root
            )
        );
        // Sets a transparent status bar with light icons and content that is not fitted under
        // system windows, with the bars shown. Nothing takes effect until init() is called.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            autoDarkModeEnable(true)
            navigationBarColorInt(0)
            statusBarColor(ColorRes2.transparent)
            fitsSystemWindows(false)
            hideBar(BarHide.FLAG_SHOW_BAR)
            init()
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Example: if handleBack() returns true, the key is consumed; if it returns false, super
        // applies the default back handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!handleBack()) {
                super.onKeyDown(keyCode, event)
            } else {
                true
            }
        } else
            super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        fragment?.onWindowFocusChange(hasFocus)
    }

    fun handleBack(): Boolean {
        // With no fragment the call chain yields null, which toBooleanNonNull reduces to a plain
        // Boolean.
        var isHandle = fragment?.handleBack().toBooleanNonNull()
        // Reporting true after exitApp keeps onKeyDown from also running the default back
        // handling.
        if (!isHandle && h5Param.source == 4) {
            exitApp()
            isHandle = true
        }
        return isHandle
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    fun exitApp() {
        // The lambda shows the toast_exit string through ToastDialog; ShutdownUtil decides when it
        // runs.
        ShutdownUtil.now(this) {
            ToastDialog.show(
                getString(
                    StringResourceIds.toast_exit
                )
            )
        }
    }
}
