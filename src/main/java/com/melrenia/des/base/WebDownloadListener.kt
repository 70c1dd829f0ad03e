package com.melrenia.des.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.melrenia.des.utils.LogUtils

/**
 * Answers a download that the web page starts: the file is handed to the browser, which downloads
 * it.
 */
class WebDownloadListener private constructor(private val activity: Activity) {

    companion object {
        @JvmStatic
        fun with(activity: Activity) = WebDownloadListener(activity)
    }

    fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        if (url.isNullOrEmpty()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            LogUtils.logd("WebDownloadListener $url ${e.message}")
        }
    }
}
