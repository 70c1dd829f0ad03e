package com.melrenia.des.webview

import android.content.Context
import java.io.File

/**
 * Where and how long WebCacheManager keeps the web page's files. Ages are in seconds; files being
 * downloaded go to rawCacheDir, finished ones to webViewCacheDir, which is kept under
 * webViewDiskCacheSize bytes.
 */
class WebCacheConfig(
    val rawCacheDir: File,
    val webViewCacheDir: File,
    val webViewDiskCacheSize: Long,
    val jsCacheMaxAge: Long,
    val htmlCacheMaxAge: Long,
    val jsCacheType: CacheType
) {
    class Builder(context: Context) {
        private var rawCacheDir = File(context.cacheDir, "web_cache_raw")
        private var webViewCacheDir = File(context.cacheDir, "web_cache")
        private var webViewDiskCacheSize = 50 * 1024 * 1024L
        private var jsCacheMaxAge = 0L
        private var htmlCacheMaxAge = 0L
        private var jsCacheType = CacheType.NORMAL

        fun setRawCacheDir(dir: File) = apply { rawCacheDir = dir }

        fun setWebViewCacheDir(dir: File) = apply { webViewCacheDir = dir }

        fun setWebViewDiskCacheSize(size: Long) = apply { webViewDiskCacheSize = size }

        fun setJsCacheMaxAge(seconds: Long) = apply { jsCacheMaxAge = seconds }

        fun setHtmlCacheMaxAge(seconds: Long) = apply { htmlCacheMaxAge = seconds }

        fun setJsCacheCacheType(type: CacheType) = apply { jsCacheType = type }

        fun build() = WebCacheConfig(
            rawCacheDir, webViewCacheDir, webViewDiskCacheSize, jsCacheMaxAge, htmlCacheMaxAge, jsCacheType
        )
    }
}
