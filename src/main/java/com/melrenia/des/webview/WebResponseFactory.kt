package com.melrenia.des.webview

import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.FileInputStream

/**
 * Makes the X5 web view's response from a cached resource; null (no cache) lets the web view load
 * the URL itself.
 */
object WebResponseFactory {
    @JvmStatic
    fun create(resource: WebResource?): WebResourceResponse? {
        resource ?: return null
        return try {
            WebResourceResponse(resource.mimeType, resource.encoding, FileInputStream(resource.file)).apply {
                responseHeaders = mapOf("Access-Control-Allow-Origin" to "*")
            }
        } catch (e: Exception) {
            null
        }
    }
}
