/*
 * Adapts an X5 WebView to the WebViewWrapper contract, passing most calls straight through. It
 * also holds an optional H5 fragment. destroy with 0 first removes this wrapper from WebPools6,
 * then tears the view down. Scroll events use the platform listener on Android 6.0 and above, and
 * the nested-scroll subclass's own listener below that.
 */
package com.melrenia.des.base

import android.content.Context
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.sdk.WebView
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.listeners.OnScrollChangeListener2
import com.melrenia.des.widget.views.MyNestedScrollX5WebView
import com.melrenia.des.widget.views.WebPools6

class X5WebViewWrapper(webView: WebView) : WebViewWrapper {

    private var scrollY: Int? = webView.scrollY.toIntOrZero()
    override val context: Context
        get() = webView.context

    /**
     * Set through setH5Fragment and cleared in clearWebView, so after teardown getH5Fragment
     * returns null.
     */
    private var h5Fragment: BaseH5Fragment2<*>? = null

    private val webView: WebView = webView

    fun getWebView(): WebView {
        return webView
    }

    override fun getH5Fragment(): BaseH5Fragment2<*>? {
        return h5Fragment
    }

    fun setH5Fragment(h5Fragment: BaseH5Fragment2<*>?) {
        this.h5Fragment = h5Fragment
    }

    override fun loadUrl(url: String?) {
        webView.loadUrl(url)
    }

    override fun postUrl(url: String?, postData: ByteArray) {
        webView.postUrl(url, postData)
    }

    override fun onPause() {
        webView.onPause()
    }

    override fun onResume() {
        webView.onResume()
    }

    override fun reload() {
        webView.reload()
    }

    override fun setVisibility(visibility: Int) {
        webView.visibility = visibility
    }

    override fun isHardwareAccelerated(): Boolean {
        return webView.isHardwareAccelerated()
    }

    override fun destroy(arg: Int) {
        // The default 0 also drops this wrapper from WebPools6. Any other value only clears the
        // view.
        if (arg == 0) {
            WebPools6.removeWebview(this)
        }
        clearWebView(webView)
    }

    override fun setLayerType(layerType: Int, paint: Any?) {
            webView.setLayerType(layerType, null)
    }

    override fun canGoBack(): Boolean {
      return webView.canGoBack().toBooleanNonNull()
    }

    override fun back(): Boolean {
        // Returns true when it moved back one page, and false when there is no history, in which
        // case nothing changed.
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    override fun setScrollListener(listener: OnScrollChangeListener2) {
        // View.setOnScrollChangeListener exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(
                    listener = listener,
                    v = v,
                    scrollX = scrollX,
                    scrollY = scrollY,
                    oldScrollX = oldScrollX,
                    oldScrollY = oldScrollY)
            }
        } else {
            // Below API 23, only a MyNestedScrollX5WebView gets the listener; a plain X5 WebView
            // gets no scroll callbacks.
            if (webView is MyNestedScrollX5WebView) {
                webView.setOnScrollChangeListener2(listener)
            }
        }

    }

    private fun onScrollChanged(
        listener: OnScrollChangeListener2,
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int) {
        // Forwards the scroll offsets unchanged; for example, moving from y 0 to y 120 reports
        // scrollY 120 and oldScrollY 0.
        listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)

    }

    fun clearWebView(webView: WebView?) {
        LogUtils.logd(" X5Web clearWebView $this")
        webView?.run {
            // Teardown runs only on the main thread. Called from any other thread, the view is
            // left as it was and is not destroyed.
            if (Looper.myLooper() === Looper.getMainLooper()) {
                webView.stopLoading()
                if (webView.handler != null) {
                    // Drops posted runnables and messages still queued on the view's handler.
                    webView.handler.removeCallbacksAndMessages(null)
                }
                webView.removeAllViews()
                // Detaches the view from its parent before it is destroyed.
                if (webView.parent != null) {
                    (webView.parent as ViewGroup).removeView(webView)
                }
                h5Fragment = null
                // Clearing the clients and the tag removes the view's references to them before
                // destroy.
                webView.webChromeClient = null
                webView.webViewClient = null
                webView.setTag(null)
                // destroy comes last, after loading has stopped and the view is detached.
                webView.destroy()
            }
        }

    }
}
