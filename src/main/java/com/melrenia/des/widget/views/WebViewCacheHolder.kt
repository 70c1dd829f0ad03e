/*
 * Keeps a stack of pre-built X5 web views so a screen can take one at once, and refills the stack
 * after each take. Views are built against the application context inside a MutableContextWrapper
 * and switched to the caller's context when handed out.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import androidx.core.content.ContextCompat
import app.resources.ResourceIds
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.WebViewWrapper
import com.melrenia.des.base.X5WebViewWrapper
import java.util.Stack

object WebViewCacheHolder {


    private val webViewCacheStack = Stack<WebViewWrapper>()



    @Synchronized
    fun acquireWebViewInternal(context: Context): WebViewWrapper {
        // On the first call, or after the stack was drained, one view is built so the pop below
        // has an entry.
        if (webViewCacheStack.empty()) {
            prepareWebView()
        }
        val webViewWrapper = webViewCacheStack.pop()
        // A replacement is built right away so the next caller finds a ready view; after each
        // acquire the stack holds one spare.
        prepareWebView()
        //patchContext:
        (webViewWrapper.context as? MutableContextWrapper)?.baseContext = context
        return webViewWrapper
    }

    fun createWebView(context: Context): WebViewWrapper {
        //webview 设置滚动条样式
        val myNestedScrollWebView = MyNestedScrollX5WebView(context)
        myNestedScrollWebView.isVerticalScrollBarEnabled = true
        myNestedScrollWebView.isHorizontalScrollBarEnabled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Custom scrollbar thumb drawables need API 29, so older devices keep the default bar.
            myNestedScrollWebView.verticalScrollbarThumbDrawable = ContextCompat.getDrawable(
                BaseApplication.getInstanceOrCreate(),
                ResourceIds.shape_scroll_webview
            )
            myNestedScrollWebView.verticalScrollbarTrackDrawable = null
        }

        return X5WebViewWrapper(myNestedScrollWebView)
    }


    fun init() {
        if (webViewCacheStack.empty()) {
            prepareWebView()
        }
    }


    fun prepareWebView() {
        webViewCacheStack.push(createWebView(MutableContextWrapper(BaseApplication.getInstanceOrCreate())))
    }
}
