/*
 * Hosts an H5 fragment on top of WanActivity, with an H5Presenter. Layout, status bar colour and
 * fullscreen mode are supplied through overridden getters instead of onCreate code. Touch,
 * activity results and focus are forwarded to the fragment a subclass assigns, and the fullscreen
 * flags follow orientation. Back handling has two paths: interceptBackPress lets the fragment
 * decide and exits the app when source is 4, while onKeyDown swallows the back key when the
 * fragment's params have enable set to false. When source is 800, focus changes skip the
 * superclass.
 */
package com.melrenia.des.common.web

import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.resources.ColorRes2
import app.resources.LayoutRes2
import app.resources.StringResourceIds
import app.resources.ViewIds
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.base.H5Presenter
import com.melrenia.des.base.H5View
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.ShutdownUtil
import com.melrenia.des.utils.toBooleanNonNull

open class BaseWebActivity : WanActivity<H5Presenter>(), H5View {
    override fun getLayoutId(): Int = LayoutRes2.activity_web

    /**
     * Nothing shown here reassigns these fields, so the getters always report a transparent status
     * bar and a non-fullscreen window.
     */
    private var statusBarColor3 = ColorRes2.transparent
    private var immersionEnabled = true
    private var fullScreen2 = false

    override fun getStatusBarColor(): Int = statusBarColor3

    override fun isFullScreen(): Boolean = fullScreen2


    /**
     * Read once, on first access. A missing extra, or one of another type, yields a default
     * H5ParamBean.
     */
    private val h5ParamHolder = lazy {
        if (intent.hasExtra("intent_param")) {
            (intent.getSerializableExtra("intent_param") as? H5ParamBean)
                ?: H5ParamBean()
        } else {
            H5ParamBean()
        }
    }

    var fragment: BaseH5Fragment2<*>? = null

    open val h5Param: H5ParamBean by h5ParamHolder

    /**
     * Both views come from the layout returned by getLayoutId, so this relies on that layout
     * already being set.
     */
    override fun initView() {
        KeyboardUtil.setViewVisiableListener(
             findViewById<View>(ViewIds.fly_web),
             findViewById<View>(
                ViewIds.lin_web_root
            )
        )
    }
    /**
     * A fragment that handles the back press wins. Otherwise, when source is 4, the app exits and
     * the press is reported as handled.
     */
    override fun interceptBackPress(): Boolean {
        var isHandle = fragment?.handleBack().toBooleanNonNull()
        if (!isHandle && h5Param.source == 4) {
            exitApp()
            isHandle = true
        }
        return isHandle
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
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
            //横屏
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            //竖屏
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Trace: params null, default handling; enable null, default handling; enable true,
        // default handling; enable false, return true so the key is consumed and goes no further.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            //页面参数中 enable 不为 true 时拦截返回键
            if (fragment?.getParamsBean()!=null ) {
                val enable = fragment?.getParamsBean()?.enable
                if (enable != null) {
                    if(fragment?.getParamsBean()?.enable.toBooleanNonNull()) super.onKeyDown(keyCode, event) else true
                }
                else {
                    super.onKeyDown(keyCode, event)
                }
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else
            super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // When source is 800 the superclass never sees the focus change, but the fragment is still
        // told below.
        if (h5Param.source != 800) {
            super.onWindowFocusChanged(hasFocus)
        }
        fragment?.onWindowFocusChange(hasFocus)
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * The activity itself is passed to the presenter as its H5View.
     */
    override fun createPresenter(): H5Presenter {
        return H5Presenter(this)
    }


    fun exitApp() {
        ShutdownUtil.now(this) {
            // The exit message is shown through showError rather than a toast dialog.
            showError(getString(StringResourceIds.toast_exit))
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }

}
