/*
 * Supplies AgentWeb with WebView configuration and a download listener. toSetting applies
 * configure to a non-null WebView and returns this same object. bindAgentWebSupport keeps the
 * AgentWeb instance in mAgentWeb. setDownloader depends on that binding, because it needs the
 * instance's permission interceptor to build a default downloader. If nothing has been bound, a
 * missing listener stays missing.
 */
package com.melrenia.des.common.web

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.util.Log
import android.webkit.DownloadListener
import android.webkit.WebSettings
import android.webkit.WebView
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.AgentWebUtils
import com.just.agentweb.DefaultDownloadImpl
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebListenerManager
import com.melrenia.des.common.Constants
import com.melrenia.des.utils.isMainProgress
import java.io.File

class H5AgentWebSettings : AbsAgentWebSettings() {
    /**
     * Cache mode depends on connectivity at the moment of configuration. Remote debugging follows
     * the app's debuggable flag, and storage paths depend on which process is running.
     */
    private fun configure(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            setBuiltInZoomControls(false)
            savePassword = false
            // Online uses LOAD_DEFAULT; offline uses LOAD_CACHE_ELSE_NETWORK, which serves cached
            // pages even when they are stale.
            if (AgentWebUtils.checkNetwork(webView.context)) {
                cacheMode = WebSettings.LOAD_DEFAULT
            } else {
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // This is a static call, so it affects every WebView in the process, not just this
            // one.
            WebView.setWebContentsDebuggingEnabled(
                (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
            textZoom = 100
            setDatabaseEnabled(true)
            setLoadsImagesAutomatically(true)
            setSupportMultipleWindows(false)
            blockNetworkImage = false
            setAllowFileAccess(true)
            // File URLs may load, but their scripts cannot read other files or cross origins.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
            loadWithOverviewMode = false
            useWideViewPort = false
            setDomStorageEnabled(true)
            setNeedInitialFocus(true)
            defaultTextEncodingName = "utf-8"//设置编码格式
            defaultFontSize = 16
            minimumFontSize = 8 //设置 WebView 支持的最小字体大小，默认为 8

            // Example: in the main process the AgentWeb cache path is used. In any other process
            // the path is cacheDir plus "remoteweb", so separate processes do not share the same
            // directory.
            var cachePath = ""
            cachePath = if (isMainProgress(webView.context)) {
                AgentWebConfig.getCachePath(webView.context)
            } else {
                webView.context.cacheDir.absolutePath + File.separator + "remoteweb"
            }

            //启用地理定位
            setGeolocationEnabled(true)
            setGeolocationDatabasePath(cachePath)
            setDatabasePath(cachePath)
            //添加ua
            setUserAgentString(Constants.userAgent + userAgentString)
            Log.d("H5AgentWebSettiings", userAgentString)
            // This replaces the SINGLE_COLUMN value set earlier, so NORMAL is the layout that
            // takes effect.
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            //适当提升渲染优先级
            setRenderPriority(WebSettings.RenderPriority.HIGH)
    }

    }

    override fun bindAgentWebSupport(agentWeb: AgentWeb) {
        this.mAgentWeb = agentWeb
    }

    override fun setDownloader(
        webView: WebView?,
        downloadListener: DownloadListener?
    ): WebListenerManager {
        var downloadListener = downloadListener
        // A default downloader is built only when all four hold: no listener was given, the
        // WebView exists, AgentWeb is bound, and the context is an Activity. In any other case the
        // given listener, possibly null, is passed through unchanged.
        if (downloadListener == null && webView != null && mAgentWeb != null) {
            if (webView.context is Activity) {
                downloadListener = DefaultDownloadImpl.create(
                    webView.context as Activity,
                    webView,
                    mAgentWeb.permissionInterceptor
                )
            }
        }
        return super.setDownloader(webView, downloadListener)
    }

    override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
       // A null WebView is skipped, and this object is returned either way.
       webView?.let { this.configure(it) }
        return this
    }


}
