/*
 * Engine-neutral web view contract, so callers can load, post, navigate back, pause, resume and
 * tear down without touching the underlying view. destroy defaults to 0.
 */
package com.melrenia.des.base

import android.content.Context
import com.melrenia.des.widget.listeners.OnScrollChangeListener2

interface WebViewWrapper {
    val context: Context
    fun loadUrl(url: String?)
    fun postUrl(url: String?, postData: ByteArray)
    fun onPause()
    fun onResume()
    fun reload()
    fun setVisibility(visibility: Int)
    fun isHardwareAccelerated(): Boolean
    fun destroy(arg: Int = 0)
    fun setLayerType(layerType: Int, paint: Any?)
    fun back(): Boolean
    fun canGoBack(): Boolean
    fun getH5Fragment(): BaseH5Fragment2<*>?
    fun setScrollListener(listener: OnScrollChangeListener2)
}
