/*
 * Picks one of two WebView pools once at class load, based on API level 23 or lower together with
 * isWZH(), and sends both acquire and init calls to that pool.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.os.Build
import com.melrenia.des.base.WebViewWrapper
import com.melrenia.des.utils.isWZH

object WebPools {
    var isAndroid6 = Build.VERSION.SDK_INT <= 23 && isWZH()

    fun acquireWebViewInternal(mActivity: Context): WebViewWrapper {
        return if (isAndroid6) WebPools6.acquireWebViewInternal(mActivity)
        else WebViewCacheHolder.acquireWebViewInternal(mActivity)
    }

    fun init() {
        try {
            if (isAndroid6) WebPools6.init()
            else WebViewCacheHolder.init()
        } catch (e: Exception) {
        }
    }
}
