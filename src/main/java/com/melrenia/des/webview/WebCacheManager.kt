package com.melrenia.des.webview

import android.net.Uri
import android.webkit.MimeTypeMap
import com.melrenia.des.utils.LogUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.Executors

/**
 * A small disk cache for the web page's files, asked from the X5 web view's shouldInterceptRequest.
 * Scripts, styles, images and fonts follow the js rules, pages the html rules. A file not cached (or
 * too old) gives null, so the web view loads it itself, and is fetched in the background for the
 * next time.
 */
class WebCacheManager private constructor() {

    companion object {
        private val manager by lazy { WebCacheManager() }

        @JvmStatic
        fun getInstance(): WebCacheManager = manager

        private val staticTypes = setOf("js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "woff", "woff2", "ttf")
        private val pageTypes = setOf("html", "htm")
    }

    private var config: WebCacheConfig? = null
    private val executor = Executors.newSingleThreadExecutor()
    private val loading: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun init(builder: WebCacheConfig.Builder) {
        val config = builder.build()
        config.rawCacheDir.mkdirs()
        config.webViewCacheDir.mkdirs()
        this.config = config
    }

    fun getResource(request: WebRequest?): WebResource? {
        request ?: return null
        if (!request.method.equals("GET", ignoreCase = true)) return null
        return find(request.url, request.headers)
    }

    fun getResource(url: String): WebResource? = find(url, emptyMap())

    private fun find(url: String, headers: Map<String, String>): WebResource? {
        val config = config ?: return null
        val uri = Uri.parse(url)
        if (uri.scheme != "http" && uri.scheme != "https") return null
        val extension = uri.lastPathSegment?.substringAfterLast('.', "")?.lowercase() ?: return null
        val isStatic = extension in staticTypes
        if (!isStatic && extension !in pageTypes) return null
        val key = md5(url)
        val file = File(config.webViewCacheDir, key)
        if (file.exists()) {
            val maxAge = if (isStatic) config.jsCacheMaxAge else config.htmlCacheMaxAge
            val forced = isStatic && config.jsCacheType == CacheType.FORCE
            if (forced || System.currentTimeMillis() - file.lastModified() <= maxAge * 1000) {
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
                val encoding = if (mimeType.startsWith("text/") || extension == "js" || extension == "svg") "utf-8" else null
                return WebResource(file, mimeType, encoding)
            }
            file.delete()
        }
        fetch(config, url, headers, key)
        return null
    }

    private fun fetch(config: WebCacheConfig, url: String, headers: Map<String, String>, key: String) {
        if (!loading.add(key)) return
        executor.execute {
            val tmp = File(config.rawCacheDir, "$key.tmp")
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    connection.inputStream.use { input -> tmp.outputStream().use { input.copyTo(it) } }
                    tmp.renameTo(File(config.webViewCacheDir, key))
                    trim(config)
                }
                connection.disconnect()
            } catch (e: Exception) {
                LogUtils.logd("WebCacheManager $url ${e.message}")
            } finally {
                tmp.delete()
                loading.remove(key)
            }
        }
    }

    /** Deletes the oldest files until the cache fits its size. */
    private fun trim(config: WebCacheConfig) {
        val files = config.webViewCacheDir.listFiles()?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (file in files) {
            if (total <= config.webViewDiskCacheSize) break
            total -= file.length()
            file.delete()
        }
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
