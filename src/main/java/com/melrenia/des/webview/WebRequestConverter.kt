package com.melrenia.des.webview

import com.tencent.smtt.export.external.interfaces.WebResourceRequest

/**
 * Turns the X5 web view's request into a WebRequest.
 */
object WebRequestConverter {
    @JvmStatic
    fun convert(request: WebResourceRequest?): WebRequest? {
        val url = request?.url?.toString() ?: return null
        return WebRequest(
            url,
            request.method ?: "GET",
            request.requestHeaders ?: emptyMap(),
            request.isForMainFrame
        )
    }
}
