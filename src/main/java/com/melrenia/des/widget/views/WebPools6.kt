package com.melrenia.des.widget.views

import android.content.Context
import android.content.MutableContextWrapper
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.WebViewWrapper
import com.melrenia.des.utils.LogUtils

object WebPools6 {

    var TAG: String = "WebPools"

    /**
     * Views handed out most recently, oldest first.
     */
    private val webViewCacheStack: MutableList<WebViewWrapper>  by lazy {
        ArrayList()
    }

    private var CACHED_WEB_VIEW_MAX_NUM = 2

    @Synchronized
    fun acquireWebViewInternal(context: Context): WebViewWrapper {
        // A new view is built on every call; the list keeps the two last ones.
        val webViewWrapper = WebViewCacheHolder.createWebView(MutableContextWrapper(BaseApplication.getInstanceOrCreate()))
        // With the limit of 2, a third acquire drops the first view from the list. It is destroyed
        // only when no screen still shows it; a shown one is destroyed by its fragment.
        if(webViewCacheStack.size >= CACHED_WEB_VIEW_MAX_NUM){
            val first = webViewCacheStack[0]
            webViewCacheStack.remove(first)
            if (first.getH5Fragment() == null) first.destroy()
        }
        webViewCacheStack.add(webViewWrapper)
        (webViewWrapper.context as? MutableContextWrapper)?.baseContext = context
        LogUtils.logd(TAG+" acquireWebViewInternal size="+ webViewCacheStack.size+"  webview "+webViewWrapper.hashCode())
        return webViewWrapper
    }

    fun init() {
        if (webViewCacheStack.isEmpty()) {
            prepareWebView()
        }
    }

    fun prepareWebView() {
        webViewCacheStack.add(
            WebViewCacheHolder.createWebView(
                MutableContextWrapper(
                    BaseApplication.getInstanceOrCreate()
                )
            )
        )
    }
    fun removeWebview(webViewWrapper: WebViewWrapper) {
        // Only unlinks the view from the list; it is not destroyed here.
        webViewCacheStack.remove(webViewWrapper)
    }
}
