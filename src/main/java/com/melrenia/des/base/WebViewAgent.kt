/*
 * Adapts an AgentWeb instance to the WebViewWrapper interface, forwarding each call to its web
 * view or lifecycle through null-safe chains, so a null agentWeb or web view turns most calls into
 * no-ops and passes Boolean queries through toBooleanNonNull. It also holds a BaseH5Fragment2
 * reference that setFragment writes and getH5Fragment reads, and records the web view's vertical
 * scroll offset once at construction.
 */
package com.melrenia.des.base

import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebView
import com.just.agentweb.AgentWeb
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.listeners.OnScrollChangeListener2
import com.melrenia.des.widget.views.MyNestedScrollWebView

class WebViewAgent(private val agentWeb: AgentWeb?) : WebViewWrapper {
    override fun setScrollListener(listener: OnScrollChangeListener2) {
        // API 23+ has a platform scroll listener; older versions rely on the custom web view
        if (Build.VERSION.SDK_INT >= 23) {
            agentWeb?.webCreator?.webView?.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int -> listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY) }
        } else {
            val webView: WebView? = agentWeb?.webCreator?.webView
            // On older versions only a MyNestedScrollWebView can report scrolls; any other web
            // view leaves the listener unregistered.
            if (webView is MyNestedScrollWebView) webView.setOnScrollChangeListener2(listener)
        }
    }

    override fun isHardwareAccelerated(): Boolean {
        return agentWeb?.webCreator?.webView?.isHardwareAccelerated.toBooleanNonNull()
    }

    override fun destroy(i: Int) {
        agentWeb?.destroy()
    }

    override fun back(): Boolean {
        return agentWeb?.back().toBooleanNonNull()
    }

    override fun setLayerType(layerType: Int, o: Any?) {
        // The o argument is not passed on; the paint given to the web view is always null.
        agentWeb?.webCreator?.webView?.setLayerType(layerType, null)
    }

    override fun canGoBack(): Boolean {
        return agentWeb?.webCreator?.webView?.canGoBack().toBooleanNonNull()
    }

    /**
     * Stays null until setFragment is called; getH5Fragment returns it as stored.
     */
    private var mH5Fragment2: BaseH5Fragment2<*>? = null
    override fun getH5Fragment(): BaseH5Fragment2<*>? {
        return mH5Fragment2
    }

    fun setFragment(fragment: BaseH5Fragment2<*>?) {
        mH5Fragment2 = fragment
    }

    /**
     * Unlike the other members, this throws NullPointerException when agentWeb, its creator or its
     * web view is null.
     */
    override val context: Context
        get() = agentWeb?.webCreator?.webView?.context!!

    override fun loadUrl(url: String?) {
        agentWeb?.webCreator?.webView?.loadUrl(getEmpty(url))
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun postUrl(url: String?, bytes: ByteArray) {
        agentWeb?.webCreator?.webView?.postUrl(getEmpty(url), bytes)
    }

    override fun reload() {
        agentWeb?.webCreator?.webView?.reload()
    }

    override fun setVisibility(visibility: Int) {
        agentWeb?.webCreator?.webView?.visibility = visibility
    }

    private var savedScrollY: Int? = null
    init {
        // Read once during construction; later scrolling does not update this value.
        savedScrollY = agentWeb?.webCreator?.webView?.scrollY
    }
}
