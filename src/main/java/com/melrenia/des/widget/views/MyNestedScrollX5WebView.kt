package com.melrenia.des.widget.views

import android.content.Context
import com.tencent.smtt.sdk.WebView
import com.melrenia.des.widget.listeners.OnScrollChangeListener2

/**
 * The X5 WebView used by WebViewCacheHolder. It takes part in nested scrolling, and scroll changes
 * are reported to the listener set with setOnScrollChangeListener2, on every API level.
 */
class MyNestedScrollX5WebView(context: Context) : WebView(context) {
    private var onScrollChangeListener2: OnScrollChangeListener2? = null

    init {
        isNestedScrollingEnabled = true
    }

    fun setOnScrollChangeListener2(listener: OnScrollChangeListener2?) {
        onScrollChangeListener2 = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangeListener2?.onScrollChange(this, l, t, oldl, oldt)
    }
}
