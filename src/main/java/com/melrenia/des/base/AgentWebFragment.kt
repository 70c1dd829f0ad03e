/*
 * Supplies the web view behind an H5 fragment: either a pooled X5 web view that the fragment
 * configures itself, or a system web view that a subclass builds through AgentWeb. createWebView
 * makes the choice from a shared-preference flag and the H5 source. On the X5 path it takes a view
 * from WebPools and runs initWebView for settings, the JS bridge and both clients, then attaches
 * the view and enables cookies. The other path hands the lazily built AgentWeb clients to
 * getAgentWeb. Both client families drive the same fragment state (loading view, isOffline,
 * needReload, title) and report to paramsHandler with numeric codes.
 */
package com.melrenia.des.base

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.AgentWebUtils
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.Constants
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.H5AgentWebSettings
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.isMainProgress
import com.melrenia.des.utils.toJson
import com.melrenia.des.webview.WebCacheManager
import com.melrenia.des.webview.WebRequestConverter
import com.melrenia.des.webview.WebResponseFactory
import com.melrenia.des.widget.views.WebPools
import app.resources.ResourceIds

import java.io.File

/**
 * Base for H5 fragments whose web view comes from createWebView; subclasses only supply
 * getAgentWeb for the system-core path.
 */
abstract class AgentWebFragment<T : BaseH5Presenter<*>> : BaseH5Fragment2<T>() {

    private var firstLoad = true

    /**
     * Subclasses build an AgentWeb attached to the given parent using the given settings and
     * clients; a null result is passed on unchanged to WebViewAgent and setupCookies.
     */
    abstract fun getAgentWeb(view: ViewGroup?, settiings: H5AgentWebSettings, client: com.just.agentweb.WebViewClient, mWebChromeClient: com.just.agentweb.WebChromeClient):AgentWeb?

    override fun createWebView(realUri: String, mActivity: FragmentActivity?): WebViewWrapper? {
        // The flag defaults to true, so when it was never stored the X5 path is taken unless the
        // source rules it out.
        val boolean = spf.getBoolean("spf_webview_type",true)
        val isRemoteFile = h5Param?.source == 800
        // X5 is used only when both conditions hold; for example a source of 800 goes to the
        // system path even when the flag is true.
        return if (!isRemoteFile && boolean) {

            var webView: WebViewWrapper? = null
            val application: BaseApplication = BaseApplication.getInstance()
            // Without an activity the pool is asked with the application context instead.
            webView = if (mActivity == null) {
                WebPools.acquireWebViewInternal(application)
            } else {
                WebPools.acquireWebViewInternal(mActivity)
            }
            // A pooled wrapper that is not an X5WebViewWrapper is returned as is, with no
            // settings, clients or cookies applied here.
            if (webView is X5WebViewWrapper) {
                val mX5WebView = webView.getWebView()
                webView.setH5Fragment(this)
                // Settings, bridge and clients are installed before the view is added to the
                // container and before cookies are enabled.
                initWebView(mX5WebView)
                videoContainer?.addView(mX5WebView)
                setupX5Cookies(realUri, mX5WebView)
                // The extension is non-null only when the X5 core is in use; the scrollbars then
                // become vertical-only, 4 dp wide, with no track drawable.
                if (mX5WebView.getX5WebViewExtension() != null) {
                    mX5WebView.getX5WebViewExtension()?.setVerticalScrollBarEnabled(true)
                    mX5WebView.getX5WebViewExtension()?.setHorizontalScrollBarEnabled(false)
                    val myVerticalScrollBar: Drawable? = ContextCompat.getDrawable(application, ResourceIds.shape_scroll_webview)
                    mX5WebView.getX5WebViewExtension()?.setScrollBarSize(dip(application, 4))
                    mX5WebView.getX5WebViewExtension()?.setVerticalTrackDrawable(null)
                    mX5WebView.getX5WebViewExtension()?.setVerticalScrollBarDrawable(myVerticalScrollBar)
                }
                val isX5 = mX5WebView.isX5Core.toString() + "X5内核: " + QbSdk.getTbsVersion(mActivity)
                LogUtils.logd("AgentWebFragment initAgentWeb isHardwareAccelerated=" + mX5WebView.isHardwareAccelerated + " " + isX5 + " 用了腾讯X5内核:" + mX5WebView.getX5WebViewExtension() + " " + mActivity)
            }
            webView
        } else {
            //使用原生webview
            val settiings = H5AgentWebSettings()

            // The clients come from the lazy fields, so repeated calls on this fragment reuse the
            // same two client instances.
            val mAgentWeb = getAgentWeb(videoContainer,settiings,getWebViewClient(),getWebChromeClient())
            val wrapper = WebViewAgent(mAgentWeb).also {
                it.setFragment(this)
            }
            setupCookies(realUri, mAgentWeb)

            LogUtils.logd("AgentWebFragment initAgentWeb  用了原生内核")
            wrapper
        }
    }

    /**
     * Third-party cookies are enabled only while the fragment's webView property is non-null, and
     * they are set on the AgentWeb's own web view; cookie acceptance in general is switched on in
     * every case.
     */
    fun setupCookies(realUri: String?, mAgentWeb: AgentWeb?) {
        if (webView != null) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mAgentWeb?.webCreator?.webView, true)
        }
        CookieManager.getInstance().setAcceptCookie(true)
    }

    /**
     * The X5 core has its own cookie manager, separate from the system one, so the same two
     * switches are set there instead.
     */
    fun setupX5Cookies(realUri: String?, mX5WebView: WebView) {
        com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptThirdPartyCookies(mX5WebView, true)
        com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptCookie(true)
    }

    /**
     * The client is created on the first call and then kept for the life of the fragment.
     */
    fun getWebViewClient(): com.just.agentweb.WebViewClient = webViewClientLazy.value

    fun getWebChromeClient(): com.just.agentweb.WebChromeClient = webChromeClientLazy.value

    /**
     * Back handling is turned on again right away, while the view updates are posted to the host
     * activity's UI thread; if there is no host activity, only the back flag changes.
     */
    open fun onPageFinished2(url: String?) {
        setIgnoreBack(false)
        val activity = hostActivity
        activity?.runOnUiThread {
            handlePageFinished(this, url)
        }
    }

    /**
     * Runs on the UI thread. It hides the loading view, shows the success state, clears needReload
     * and ends any pull-to-refresh.
     */
    private fun handlePageFinished(fragment: AgentWebFragment<*>, url: String?) {
        fragment.showH5LoadingView(false) // load finish
        fragment.loadService?.showSuccess()
        fragment.needReload = false
        fragment.refreshLayout?.finishRefresh()


        // title stores the last finished URL, not the document title, so the navigation close
        // button is refreshed only when the URL changes.
        if (fragment.title != url) {
            fragment.updateNavigationClose()
            fragment.title = url
        }
        // isOffline works as a once-only guard: code 51 is sent on the first finish, and later
        // finishes skip it because the flag is now true.
        if (!fragment.isOffline) { // 防止重复调用回调
            fragment.paramsHandler?.invoke(51,null)
            fragment.isOffline = true
        }

        // Code 1 goes out on every page finish, unlike code 51 above.
        fragment.paramsHandler?.invoke(1,null)

        LogUtils.logd("${fragment.loadedUrl} onPageFinished url=$url")
    }

    /**
     * Chrome client for the system-core path, built on first use by getWebChromeClient.
     */
    private val webChromeClientLazy: Lazy<com.just.agentweb.WebChromeClient> = lazy {
        object : com.just.agentweb.WebChromeClient(){
            override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
                // Once progress passes 50 the loading view is hidden early instead of waiting for
                // onPageFinished; code 520 is still sent on every progress update.
                if (newProgress > 50) {
                    showH5LoadingView(false)
                }
                paramsHandler?.invoke(520,null)
                super.onProgressChanged(view, newProgress)
            }

            /**
             * Both full-screen overloads pass showCustomView a lambda that tells the page the
             * custom view was hidden when the overlay is dismissed.
             */
            override fun onShowCustomView(view: View?, i: Int, customViewCallback: CustomViewCallback?) {
                showCustomView(view) { customViewCallback?.onCustomViewHidden() }
            }

            override fun onShowCustomView(view: View?, customViewCallback: CustomViewCallback?) {
                showCustomView(view) { customViewCallback?.onCustomViewHidden() }
            }

            override fun onHideCustomView() {
                removeOverlay()
            }

            /**
             * The callback is stored first so the picker result can be delivered later; returning
             * true tells the web view the request is being handled.
             */
            @TargetApi(21)
            override fun onShowFileChooser(webView: android.webkit.WebView?, filePathCallback: android.webkit.ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                setFilePathCallback(filePathCallback)
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.putExtra("return-data",true)

                val type = if (fileChooserParams?.acceptTypes?.firstOrNull().isNullOrBlank()) {
                    "image/*"
                } else {
                    fileChooserParams?.acceptTypes?.get(0).toString()
                }
                i.type = type
                // setDataAndType replaces the type set on the line above with the same type, and
                // also points the intent at the external images collection.
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,type)
                val activity = hostActivity
                // The picker result comes back to the host activity under REQUEST_CODE and must be
                // passed to the stored callback from there.
                activity?.startActivityForResult(Intent.createChooser(i,"选择相册"),REQUEST_CODE)
                return true
            }

            /**
             * The older openFileChooser overloads skip the intent built above and all go through
             * openImageChooser.
             */
            override fun openFileChooser(valueCallback: android.webkit.ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                openImageChooser(valueCallback, acceptType, capture)
            }

            override fun openFileChooser(valueCallback: android.webkit.ValueCallback<Uri>?) {
                openImageChooser(valueCallback, null,null)
            }

            override fun openFileChooser(valueCallback: android.webkit.ValueCallback<*>?, acceptType: String?) {
                // The wildcard callback is cast to a Uri callback so that it fits
                // openImageChooser's signature.
                openImageChooser(valueCallback as android.webkit.ValueCallback<Uri>, acceptType, null)
            }

        }
    }

    /**
     * Web view client for the system-core path, built on first use by getWebViewClient.
     */
    private val webViewClientLazy: Lazy<com.just.agentweb.WebViewClient> = lazy {
        object : com.just.agentweb.WebViewClient() {


            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                // isOffline is still false at this point on the first finish, because
                // onPageFinished2 only sets it later from a posted task; so history is cleared on
                // that first finish, and only when WebPools.isAndroid6 is true.
                if (!isOffline) {
                    if(WebPools.isAndroid6 && view != null){
                        view.clearHistory()
                    }
                }
                onPageFinished2(url)
                super.onPageFinished(view, url)
            }

            /**
             * Both overloads defer to handleUrlOverride, whose boolean decides whether the web
             * view loads the URL itself.
             */
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String?): Boolean {
                return handleUrlOverride(url)
            }

            @RequiresApi(api = 21)
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?): Boolean {
                // A null request gives the string "null", since toString on a null receiver
                // returns "null".
                val url = request?.url.toString()
                return handleUrlOverride(url)
            }

            /**
             * Nothing is intercepted on this path; the URL is logged and the default response is
             * used.
             */
            override fun shouldInterceptRequest(view: android.webkit.WebView?, url: String?): android.webkit.WebResourceResponse? {
                LogUtils.logd("AgentWebFragment shouldInterceptRequest 1 $url")
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldInterceptRequest(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?): android.webkit.WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            /**
             * Each navigation turns back handling on again, lets needReload inspect the URL, and
             * shows the loading view on the UI thread.
             */
            override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                setIgnoreBack(false)
                needReload(url)
                val activity = hostActivity
                activity?.runOnUiThread {
                    showH5LoadingView()
                }
            }

            /**
             * Both error overloads log locally and report through UpLogHelper under code "8001",
             * including the failing URL.
             */
            @TargetApi(23)
            override fun onReceivedError(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?, error: android.webkit.WebResourceError?) {
                super.onReceivedError(view, request, error)
                LogUtils.logd("AgentWebFragment onReceivedError errorCode=" + error?.errorCode+ "description=" + error?.description)
                UpLogHelper.upLog("webview页出错 M onReceivedError","8001","errorCode--" + error?.errorCode + "  description--" + error?.description+" failingUrl--"+request?.url)
            }

            override fun onReceivedError(view: android.webkit.WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                LogUtils.logd("AgentWebFragment onReceivedError errorCode-" + errorCode + "description-" + description)
                UpLogHelper.upLog("webview页出错 onReceivedError","8001","errorCode=" + errorCode + "  description=" + description+" failingUrl="+failingUrl)
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedHttpError(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?, errorResponse: android.webkit.WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // The HTTP error response is serialised with toJson for the report.
                val errJson = errorResponse?.toJson()
                //H5 链接错误
                UpLogHelper.upLog("webview页出错 onReceivedHttpError","8001","errorResponse-"+errJson +"   failingUrl-"+request?.url)
            }

            /**
             * The handshake is cancelled, so a page with a certificate error does not load; only
             * the primary error code is reported.
             */
            override fun onReceivedSslError(view: android.webkit.WebView?, handler: android.webkit.SslErrorHandler?, error: android.net.http.SslError?) {
                handler?.cancel()
                UpLogHelper.upLog("webview页出错 onReceivedHttpError","8001","getPrimaryError-"+error?.primaryError+"  ")
            }

        }
    }

    /**
     * Sets up a pooled X5 view: settings first, then the JS bridge and both clients; it ends by
     * sending code 50.
     */
    fun initWebView(x5WebView: WebView) {

        configureWebSettings(x5WebView)
        val jsCalls = createJsBridge()
        // The bridge is exposed under the name "android", so page scripts reach it as
        // window.android.
        x5WebView.addJavascriptInterface(jsCalls, "android")

        x5WebView.webChromeClient = object : WebChromeClient() {
            // Same progress handling as the system chrome client: loading is hidden above 50, and
            // code 520 is sent on every update.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress > 50) {
                    showH5LoadingView(false)
                }
                paramsHandler?.invoke(520,null)
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowCustomView(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
                // The default handling runs first, and then the fragment shows its own overlay.
                super.onShowCustomView(view, customViewCallback)
                showCustomView(view) { customViewCallback?.onCustomViewHidden() }
            }

            override fun onShowCustomView(view: View?, i: Int, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
                showCustomView(view) { customViewCallback?.onCustomViewHidden() }
            }

            override fun onHideCustomView() {
                removeOverlay()
            }

            override fun onShowFileChooser(p0: WebView?, valueCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                setFilePathCallback(valueCallback)
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.putExtra("return-data",true)

                val type = if (fileChooserParams?.acceptTypes.isNullOrEmpty()) {
                    "image/*"
                } else {
                    fileChooserParams?.acceptTypes?.get(0).toString()
                }
                i.type = type
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,type)
                val activity = hostActivity
                activity?.startActivityForResult(Intent.createChooser(i,"选择相册"),REQUEST_CODE)
                return true
            }


            override fun openFileChooser(valueCallback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                openImageChooser(valueCallback, acceptType, capture)
            }

        }

        x5WebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (!isOffline) {
                    // On the X5 path history is cleared on the first finish with no Android
                    // version check.
                    view?.clearHistory()
                }
                onPageFinished2(url)
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUrlOverride(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                return handleUrlOverride(url)
            }

            // Null or empty URLs get the default response; any other URL is answered with whatever
            // WebCacheManager returns, wrapped by WebResponseFactory.
            override fun shouldInterceptRequest(p0: WebView?, url: String?): WebResourceResponse? {
                if (url.isNullOrEmpty()) {
                    return super.shouldInterceptRequest(p0, url)
                }
                return WebResponseFactory.create(
                    WebCacheManager
                        .getInstance()
                        .getResource(url)
                )
            }

            override fun shouldInterceptRequest(p0: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // The X5 request is converted into the cache manager's request form before the
                // lookup.
                val toWebRequest = WebRequestConverter.convert(request)
                return WebResponseFactory.create(
                    WebCacheManager
                        .getInstance()
                        .getResource(toWebRequest)
                )
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                setIgnoreBack(false)
                needReload(url)
                val activity = hostActivity
                activity?.runOnUiThread {
                    showH5LoadingView()
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // The report says whether the X5 core or the system core was running, based on
                // whether the extension is present.
                val core = if (view?.x5WebViewExtension != null) "X5内核" else "系统内核"
                UpLogHelper.upLog("X5web页码出错 M onReceivedError  $core","8001","errorCode--" + error?.errorCode + "  description--" + error?.description+" failingUrl--"+request?.url)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val core = if (view?.x5WebViewExtension != null) "X5内核" else "系统内核"
                UpLogHelper.upLog("X5web页出错 onReceivedError $core","8001","errorCode=" + errorCode + "  description=" + description+" failingUrl="+failingUrl)
            }

            // HTTP errors on this path are passed to the default handling and are not reported.
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
            }


            // The handshake is cancelled without a report, matching the system path's behaviour
            // but not its logging.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, p2: SslError?) {
                handler?.cancel()
            }

            // The overload that takes a Bundle does not consult the cache and always uses the
            // default response.
            override fun shouldInterceptRequest(p0: WebView?, request: WebResourceRequest?, p2: Bundle?): WebResourceResponse {
                return super.shouldInterceptRequest(p0, request, p2)
            }
        }
        paramsHandler?.invoke(50,null)
    }

    /**
     * Applies download handling, cache, storage, user-agent and video options to an X5 view; it is
     * called only from initWebView.
     */
    fun configureWebSettings(x5WebView: WebView) {
        val webSettings = x5WebView.settings

        x5WebView.setDownloadListener { s, s2, s3, s4, l ->
            LogUtils.logd("$loadedUrl setDownloadListener s=$s  s2=$s2 s3=$s3 s4=$s4 l=$l")
            // A download starts only when the view's context is a MutableContextWrapper around an
            // Activity; in any other case it is just logged.
            if (x5WebView.context is MutableContextWrapper) {
                if ((x5WebView.context as MutableContextWrapper).baseContext is Activity) {
                    WebDownloadListener.with((x5WebView.context as MutableContextWrapper).baseContext as Activity)
                        .onDownloadStart(s, s2, s3, s4, l)
                }
            }
        }

        // 设置Web视图启用JavaScript脚本
        webSettings.javaScriptEnabled = true

        // 是否应该支持缩放
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        // 不保存密码
        webSettings.savePassword = false
        val app = BaseApplication.getInstance()
        //获得网络状态
        val aConnected = AgentWebUtils.checkNetwork(app)
        // The network state is checked once at setup, so the cache mode does not change if
        // connectivity changes afterwards.
        if (aConnected) {
            //根据cache-control获取数据。
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            //没网，则从本地获取，即离线加载
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        //设置混合内容模式
        webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // This is a static switch, so it affects every web view in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(ApiH5.isDebug())

        //设置WebView本身的文本缩放百分比。 100 是正常大小
        webSettings.textZoom = 100

        // 启用数据库
        webSettings.databaseEnabled = true
        // 启用缓存
        webSettings.setAppCacheEnabled(true)

        // 是否自动加载图片
        webSettings.loadsImagesAutomatically = true

        // 不支持多窗口
        webSettings.setSupportMultipleWindows(false)

        // 设置应用可以访问文件
        webSettings.allowFileAccess = true

        // 不阻塞网络图片
        webSettings.blockNetworkImage = false

        // Pages loaded from file URLs may not read other files or reach other origins, even though
        // file access itself is allowed above.
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        // 支持通过js打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // This layout value is overwritten by NORMAL further down, so NORMAL is what finally
        // applies.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = false
        webSettings.useWideViewPort = false
        webSettings.domStorageEnabled = true
        webSettings.setNeedInitialFocus(true)
        // 编码格式
        webSettings.defaultTextEncodingName = "utf-8"
        //设置WebView正常显示的默认文本字体大小。
        webSettings.defaultFontSize = 16
        //设置此WebView支持的最小字号。
        webSettings.minimumFontSize = 8

        //设置地理位置使能
        webSettings.setGeolocationEnabled(true)

        val geoDatabasePath: String
        // The main process uses AgentWeb's cache directory, while any other process uses its own
        // "remoteweb" folder under cacheDir.
        if (isMainProgress(app)) {
            geoDatabasePath = AgentWebConfig.getCachePath(app) // 缓存文件最终存储的目录
        } else {
            geoDatabasePath = app.cacheDir.absolutePath + File.separator + "remoteweb"
        }
        //设置数据库路径
        webSettings.setGeolocationDatabasePath(geoDatabasePath)
        // Geolocation, the database and the app cache all share the single path chosen above.
        webSettings.databasePath = geoDatabasePath

        // The app cache is given no size limit.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE)
        webSettings.setAppCachePath(geoDatabasePath)

        //用户代理前加上应用自定义的前缀
        var userAgentString = webSettings.userAgentString
        // The prefix is put straight in front of the existing agent string with no separator
        // added.
        userAgentString = Constants.userAgent + userAgentString
        webSettings.userAgentString = userAgentString
        LogUtils.logd("TalkApplication " + webSettings.userAgentString)

        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // Video options can only be set through the X5 extension, so a view running the system
        // core skips this block.
        if (x5WebView.x5WebViewExtension != null) {
            val data = Bundle()
            data.putBoolean("standardFullScreen", false) //true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false) //false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1) //1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            LogUtils.logd("TalkApplication setVideoParams   ")
            x5WebView.x5WebViewExtension?.invokeMiscMethod("setVideoParams", data)
        }
    }

}
