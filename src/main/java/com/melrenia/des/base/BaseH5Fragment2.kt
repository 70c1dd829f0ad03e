package com.melrenia.des.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.rent.house.features.view.stateview.CallbackLoadingDefault
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson
import app.resources.LayoutRes2
import app.resources.ViewIds
import java.util.Observable
import java.util.Observer

/**
 * Hosts one H5 page: the web view comes from createWebView, the page from loadPage, and the page's
 * calls come in through the bridge from createJsBridge, registered as window.android. Answers go
 * back through the callback names that the page passes in each JsCallBean.
 */
abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> : WanFragment<T>(), Observer {

    companion object {
        const val REQUEST_CODE = 0x1101
        val defaultCallBean = CallJsBean()
    }

    var h5Param: H5ParamBean? = null
    var videoContainer: ViewGroup? = null
    var webView: WebViewWrapper? = null
    var refreshLayout: SmartRefreshLayout? = null
    var title: String? = null

    /** False until the first page has finished loading. */
    var isOffline = false
    var needReload = false
    var paramsHandler: ((Int, Any?) -> Unit)? = null
    var loadedUrl: String? = null
    var baseUrl: String? = null
    var isFullscreen = false

    var shareBean: JsCallShareBean? = null
    var pendingCallBack: JsCallBean? = null

    /** Answered with defaultCallBean on the next resume, when the page asked for a screen that returns. */
    var pendingCallBean: JsCallBean? = null
    var openCallBack: JsCallBean? = null
    var backCallBack: JsCallBean? = null
    var toastCallBack: JsCallBean? = null
    var pageCallBack: JsCallBean? = null
    var addWidgetCallBack: JsCallBean? = null
    val observerMap: HashMap<String, Observer> = HashMap()
    private var paramsBean: JsCallParamsBean? = null
    private var ignoreBack = false
    private var filePathCallback: ((Array<Uri>?) -> Unit)? = null
    private var customView: View? = null
    private var customViewHidden: (() -> Unit)? = null

    /** Delivers what background work (such as a pay result) hands back to the page. */
    var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val state = msg.obj
            if (state is JsPayStateBean) {
                callJs(state.jsCallBean, state.map, state.map?.get("resultStatus") == "9000")
            }
        }
    }

    abstract fun createWebView(realUri: String, mActivity: androidx.fragment.app.FragmentActivity?): WebViewWrapper?

    abstract fun createJsBridge(): BaseJavaScriptinterface

    override fun getLayout(): Int = LayoutRes2.fragment_h5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        h5Param = arguments?.getSerializable("intent_param") as? H5ParamBean
    }

    override fun initView(view: View) {
        super.initView(view)
        videoContainer = view.findViewById(ViewIds.fly_h5)
        h5Param?.bgcolor?.let { if (it != -1) applyBackgroundColor(it) }
        val url = h5Param?.url.orEmpty()
        webView = createWebView(url, hostActivity)
        loadPage(url)
    }

    open fun loadPage(orgUrl: String) {
        baseUrl = orgUrl
        loadedUrl = orgUrl
        showH5LoadingView()
        webView?.loadUrl(orgUrl)
    }

    /** A URL of one of the main tabs is handled by the subclass instead of being loaded here. */
    open fun isMainPageUrl(url: String?): Boolean = false

    /** The page is loaded again when the fragment next gains focus. */
    open fun scheduleReload(orgUrl: String?) {
        needReload = true
    }

    open fun addObserverType(type: Int) {}

    open fun onShareShow(onShareClickListener: ((Int) -> Unit)?) {}

    fun reloadPage() {
        needReload = false
        webView?.reload()
    }

    fun needReload(url: String?) {
        if (!url.isNullOrEmpty()) loadedUrl = url
    }

    fun setIgnoreBack(ignore: Boolean) {
        ignoreBack = ignore
    }

    fun showH5LoadingView(show: Boolean = true) {
        if (show) {
            if (!isOffline) loadService?.showCallback(CallbackLoadingDefault::class.java)
        } else {
            loadService?.showSuccess()
        }
    }

    fun applyBackgroundColor(color: Int) {
        videoContainer?.setBackgroundColor(color)
    }

    fun updateNavigationClose() {
        val activity = hostActivity
        if (activity is TitleActivity<*>) {
            activity.navBar?.visibility = View.VISIBLE
        }
    }

    /**
     * Links are loaded in the page unless they are a main tab's URL; other schemes are handed to
     * the system.
     */
    fun handleUrlOverride(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (isMainPageUrl(url)) return true
        if (url.startsWith("http://") || url.startsWith("https://")) return false
        return try {
            hostActivity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: Exception) {
            LogUtils.logd("handleUrlOverride $url ${e.message}")
            true
        }
    }

    /** Calls the page's success or fail callback with data as JSON. */
    fun callJs(jsCallBean: JsCallBean?, data: Any?, success: Boolean) {
        invokeCallback(success, jsCallBean, data?.toJson())
    }

    fun sendJsResult(jsCallBean: JsCallBean?, data: CallJsBean, success: Boolean) {
        callJs(jsCallBean, data, success)
    }

    fun invokeCallback(success: Boolean, jsCallBean: JsCallBean?, data: String?) {
        val callback = if (success) jsCallBean?.successCb else jsCallBean?.failCb
        if (callback.isNullOrEmpty()) return
        val script = "javascript:$callback(${data ?: ""})"
        val activity = hostActivity ?: return
        activity.runOnUiThread { webView?.loadUrl(script) }
    }

    /** After a login or logout the page is loaded again, so that it reads the new state. */
    fun notifyLoginState(isLogin: Boolean) {
        LogUtils.logd("notifyLoginState $isLogin $loadedUrl")
        hostActivity?.runOnUiThread { reloadPage() }
    }

    fun reportPlayState(jsCallBean: JsCallBean?, state: Any?) {
        callJs(jsCallBean, state, true)
    }

    override fun update(o: Observable?, arg: Any?) {
        reportPlayState(openCallBack, arg)
    }

    fun getParamsBean(): JsCallParamsBean? = paramsBean

    fun setParamsBean(bean: JsCallParamsBean?) {
        paramsBean = bean
    }

    /** True when back was used by the page: a full-screen view closes, or the history goes back. */
    fun handleBack(): Boolean {
        if (customView != null) {
            removeOverlay()
            return true
        }
        if (ignoreBack) return true
        return webView?.back() ?: false
    }

    fun handleTouchEvent(ev: MotionEvent?): Boolean = false

    fun onWindowFocusChange(hasFocus: Boolean) {
        if (hasFocus && needReload) reloadPage()
    }

    fun showCustomView(view: View?, onHidden: () -> Unit) {
        val decor = hostActivity?.window?.decorView as? FrameLayout ?: return
        if (view == null) return
        removeOverlay()
        customView = view
        customViewHidden = onHidden
        isFullscreen = true
        decor.addView(view, FrameLayout.LayoutParams(-1, -1))
    }

    fun removeOverlay() {
        val view = customView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        customView = null
        isFullscreen = false
        customViewHidden?.invoke()
        customViewHidden = null
    }

    fun setFilePathCallback(callback: android.webkit.ValueCallback<Array<Uri>>?) {
        filePathCallback = callback?.let { cb -> { uris: Array<Uri>? -> cb.onReceiveValue(uris) } }
    }

    fun setFilePathCallback(callback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>?) {
        filePathCallback = callback?.let { cb -> { uris: Array<Uri>? -> cb.onReceiveValue(uris) } }
    }

    fun openImageChooser(callback: android.webkit.ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        filePathCallback = callback?.let { cb -> { uris: Array<Uri>? -> cb.onReceiveValue(uris?.firstOrNull()) } }
        startImageChooser(acceptType)
    }

    fun openImageChooser(callback: com.tencent.smtt.sdk.ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        filePathCallback = callback?.let { cb -> { uris: Array<Uri>? -> cb.onReceiveValue(uris?.firstOrNull()) } }
        startImageChooser(acceptType)
    }

    private fun startImageChooser(acceptType: String?) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = if (acceptType.isNullOrEmpty()) "image/*" else acceptType
        hostActivity?.startActivityForResult(Intent.createChooser(i, "选择相册"), REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val uri = data?.data
            filePathCallback?.invoke(if (resultCode == Activity.RESULT_OK && uri != null) arrayOf(uri) else null)
            filePathCallback = null
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        webView?.destroy()
        webView = null
    }

    /**
     * The object the page calls as window.android; subclasses add their own @JavascriptInterface
     * methods.
     */
    open inner class BaseJavaScriptinterface

    /**
     * A permission request that went to the settings screen, kept for when the page comes back.
     */
    var pendingUrl: String? = null
}
