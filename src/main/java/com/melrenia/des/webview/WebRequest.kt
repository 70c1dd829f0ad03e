package com.melrenia.des.webview

/**
 * A request of the web page, as WebCacheManager sees it, whichever web view made it.
 */
class WebRequest(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val isForMainFrame: Boolean = false
)
