package com.melrenia.des.base

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.text.Html
import android.util.Base64
import android.view.Gravity
import android.webkit.JavascriptInterface
import com.bumptech.glide.Glide
import com.evnevel.kcr.baselibs.R
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.JsCallPhotoBrowserBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.createPhoto
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.createPopComment
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getBase64String
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getMapGsonByString
import com.melrenia.des.utils.getWritePermiss
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.setAppPermission
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.upLoadService
import com.zhihu.matisse.Matisse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import upload.UploadObserver
import upload.UploadRequests
import java.io.File
import kotlin.jvm.internal.Ref
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.rent.house.features.view.stateview.CallbackLoadingDefault
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson
import app.resources.LayoutRes2
import app.resources.ViewIds
import java.util.Observable
import java.util.Observer

/**
 * Hosts one H5 page: the web view comes from createWebView, the page from loadPage, and the page's
 * calls come in through the bridge from createJsBridge, registered as window.android. Answers go
 * back through the callback names that the page passes in each JsCallBean.
 */
abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> : WanFragment<T>(), Observer {

    companion object {
        const val REQUEST_CODE = 0x1101
        private const val UPLOAD_URL = "wwyy/course/uploadFile"
        val defaultCallBean = CallJsBean()
    }

    var h5Param: H5ParamBean? = null
    var videoContainer: ViewGroup? = null
    var webView: WebViewWrapper? = null
    var refreshLayout: SmartRefreshLayout? = null
    var title: String? = null

    /** False until the first page has finished loading. */
    var isOffline = false
    var needReload = false
    var paramsHandler: ((Int, Any?) -> Unit)? = null
    var loadedUrl: String? = null
    var baseUrl: String? = null
    var isFullscreen = false

    var shareBean: JsCallShareBean? = null
    var pendingCallBack: JsCallBean? = null

    /** Answered with defaultCallBean on the next resume, when the page asked for a screen that returns. */
    var pendingCallBean: JsCallBean? = null
    var openCallBack: JsCallBean? = null
    var backCallBack: JsCallBean? = null
    var toastCallBack: JsCallBean? = null
    var pageCallBack: JsCallBean? = null
    var addWidgetCallBack: JsCallBean? = null
    val observerMap: HashMap<String, Observer> = HashMap()
    private var paramsBean: JsCallParamsBean? = null
    private var ignoreBack = false
    private var filePathCallback: ((Array<Uri>?) -> Unit)? = null
    private var customView: View? = null
    private var customViewHidden: (() -> Unit)? = null

    /** Delivers what background work (such as a pay result) hands back to the page. */
    var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val state = msg.obj
            if (state is JsPayStateBean) {
                callJs(state.jsCallBean, state.map, state.map?.get("resultStatus") == "9000")
            }
        }
    }

    abstract fun createWebView(realUri: String, mActivity: androidx.fragment.app.FragmentActivity?): WebViewWrapper?

    abstract fun createJsBridge(): BaseJavaScriptinterface

    override fun getLayout(): Int = LayoutRes2.fragment_h5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        h5Param = arguments?.getSerializable("intent_param") as? H5ParamBean
    }

    override fun initView(view: View) {
        super.initView(view)
        videoContainer = view.findViewById(ViewIds.fly_h5)
        h5Param?.bgcolor?.let { if (it != -1) applyBackgroundColor(it) }
        val url = h5Param?.url.orEmpty()
        webView = createWebView(url, hostActivity)
        loadPage(url)
    }

    open fun loadPage(orgUrl: String) {
        baseUrl = orgUrl
        loadedUrl = orgUrl
        showH5LoadingView()
        webView?.loadUrl(orgUrl)
    }

    /** A URL of one of the main tabs is handled by the subclass instead of being loaded here. */
    open fun isMainPageUrl(url: String?): Boolean = false

    /** The page is loaded again when the fragment next gains focus. */
    open fun scheduleReload(orgUrl: String?) {
        needReload = true
    }

    open fun addObserverType(type: Int) {}

    open fun onShareShow(onShareClickListener: ((Int) -> Unit)?) {}

    fun reloadPage() {
        needReload = false
        webView?.reload()
    }

    fun needReload(url: String?) {
        if (!url.isNullOrEmpty()) loadedUrl = url
    }

    fun setIgnoreBack(ignore: Boolean) {
        ignoreBack = ignore
    }

    fun showH5LoadingView(show: Boolean = true) {
        if (show) {
            if (!isOffline) loadService?.showCallback(CallbackLoadingDefault::class.java)
        } else {
            loadService?.showSuccess()
        }
    }

    fun applyBackgroundColor(color: Int) {
        videoContainer?.setBackgroundColor(color)
    }

    fun updateNavigationClose() {
        val activity = hostActivity
        if (activity is TitleActivity<*>) {
            activity.navBar?.visibility = View.VISIBLE
        }
    }

    /**
     * Links are loaded in the page unless they are a main tab's URL; other schemes are handed to
     * the system.
     */
    fun handleUrlOverride(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (isMainPageUrl(url)) return true
        if (url.startsWith("http://") || url.startsWith("https://")) return false
        return try {
            hostActivity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: Exception) {
            LogUtils.logd("handleUrlOverride $url ${e.message}")
            true
        }
    }

    /** Calls the page's success or fail callback with data as JSON. */
    fun callJs(jsCallBean: JsCallBean?, data: Any?, success: Boolean) {
        invokeCallback(success, jsCallBean, data?.toJson())
    }

    fun sendJsResult(jsCallBean: JsCallBean?, data: CallJsBean, success: Boolean) {
        callJs(jsCallBean, data, success)
    }

    fun invokeCallback(success: Boolean, jsCallBean: JsCallBean?, data: String?) {
        val callback = if (success) jsCallBean?.successCb else jsCallBean?.failCb
        if (callback.isNullOrEmpty()) return
        val script = "javascript:$callback(${data ?: ""})"
        val activity = hostActivity ?: return
        activity.runOnUiThread { webView?.loadUrl(script) }
    }

    /** After a login or logout the page is loaded again, so that it reads the new state. */
    fun notifyLoginState(isLogin: Boolean) {
        LogUtils.logd("notifyLoginState $isLogin $loadedUrl")
        hostActivity?.runOnUiThread { reloadPage() }
    }

    fun reportPlayState(jsCallBean: JsCallBean?, state: Any?) {
        callJs(jsCallBean, state, true)
    }

    override fun update(o: Observable?, arg: Any?) {
        reportPlayState(openCallBack, arg)
    }

    fun getParamsBean(): JsCallParamsBean? = paramsBean

    fun setParamsBean(bean: JsCallParamsBean?) {
        paramsBean = bean
    }

    /** True when back was used by the page: a full-screen view closes, or the history goes back. */
    fun handleBack(): Boolean {
        if (customView != null) {
            removeOverlay()
            return true
        }
        if (ignoreBack) return true
        return webView?.back() ?: false
    }

    fun handleTouchEvent(ev: MotionEvent?): Boolean = false

    fun onWindowFocusChange(hasFocus: Boolean) {
        if (hasFocus && needReload) reloadPage()
    }

    fun showCustomView(view: View?, onHidden: () -> Unit) {
        val decor = hostActivity?.window?.decorView as? FrameLayout ?: return
        if (view == null) return
        removeOverlay()
        customView = view
        customViewHidden = onHidden
        isFullscreen = true
        decor.addView(view, FrameLayout.LayoutParams(-1, -1))
    }

    fun removeOverlay() {
        val view = customView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        customView = null
        isFullscreen = false
        customViewHidden?.invoke()
        customViewHidden = null
    }

    fun setFilePathCallback(callback: android.webkit.ValueCallback<Array<Uri>>?) {
        filePathCallback = callback?.let { cb -> { uris: Array<Uri>? -> cb.onReceiveValue(uris) } }
    }

    fun setFilePathCallback(callback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>?) {
        filePathCallback = callback?.let { cb -> { uris: Array<Uri>? -> cb.onReceiveValue(uris) } }
    }

    fun openImageChooser(callback: android.webkit.ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        filePathCallback = callback?.let { cb -> { uris: Array<Uri>? -> cb.onReceiveValue(uris?.firstOrNull()) } }
        startImageChooser(acceptType)
    }

    fun openImageChooser(callback: com.tencent.smtt.sdk.ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        filePathCallback = callback?.let { cb -> { uris: Array<Uri>? -> cb.onReceiveValue(uris?.firstOrNull()) } }
        startImageChooser(acceptType)
    }

    private fun startImageChooser(acceptType: String?) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = if (acceptType.isNullOrEmpty()) "image/*" else acceptType
        hostActivity?.startActivityForResult(Intent.createChooser(i, "选择相册"), REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val uri = data?.data
            filePathCallback?.invoke(if (resultCode == Activity.RESULT_OK && uri != null) arrayOf(uri) else null)
            filePathCallback = null
        }
        // pictures picked for the comment pop (addPhoto) go into its grid as local files
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            postComment?.onActivityResult?.invoke(pickedFiles(data))
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        webView?.destroy()
        webView = null
    }

    /** A pay result from the WeChat pay screen (event 6) goes to the page that asked for it. */
    override fun onMessageEvent(message: MessageEvent) {
        super.onMessageEvent(message)
        val state = message.msg
        if (message.what == MessageEvent.MSG_WECHAT_PAY && state is JsPayStateBean) {
            callJs(state.exData.fromJson(JsCallBean::class.java), state, state.isSuccess)
        }
    }

    /** The comment pop asked for by the page: posting uploads its pictures, then answers the page. */
    fun dispatchJsCall(jsCallBean: JsCallBean) {
        val activity = hostActivity ?: return
        val comment = jsCallBean.params.fromJson(JsCallCommentBean::class.java)
        activity.runOnUiThread {
            postComment = createPopComment(activity, this, null, null, comment) { post ->
                if (!post.action) {
                    // closed without posting: the page gets its fail callback with the draft
                    callJs(jsCallBean, commentMap(post), false)
                    return@createPopComment
                }
                post.pop = postComment?.pop
                val mapUrl = Ref.ObjectRef<MutableMap<Any?, Any?>>().apply { element = commentMap(post) }
                val callJsBean = Ref.ObjectRef<CallJsBean?>().apply { element = CallJsBean() }
                val onUploaded = ShowPopCommentCallback(this, mapUrl, post, callJsBean, jsCallBean)
                val files = post.list.orEmpty().mapNotNull { it.url }.filter { !it.startsWith("http") }.map { File(it) }
                if (files.isEmpty()) {
                    onUploaded(null)
                } else {
                    upLoadService.uploadFile(UPLOAD_URL, UploadRequests.buildBody(files, UploadObserver()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            val uploaded = result.data.orEmpty()
                            val kept = post.list.orEmpty().mapNotNull { it.url }.filter { it.startsWith("http") }
                            if (result.code == "1" && uploaded.isNotEmpty()) {
                                onUploaded(mutableMapOf("pictures" to (kept + uploaded).joinToString(",")))
                            } else {
                                showError(result.message ?: "图片上传失败")
                            }
                        }, { it.toastException("图片上传失败") })
                }
            }
        }
    }

    /** Sends the posted comment (with the uploaded picture URLs) to the page and closes the pop. */
    fun dispatchPostComment(mapUrl: MutableMap<Any?, Any?>, postCom: PostCommentBean, callJsBean: CallJsBean?, jsCallBean: JsCallBean) {
        postCom.pop?.dismiss()
        postComment = null
        callJs(jsCallBean, mapUrl, true)
    }

    private fun commentMap(post: PostCommentBean): MutableMap<Any?, Any?> = mutableMapOf(
        "content" to post.text.orEmpty(),
        "anonymity" to post.isHideName.toInt(),
        "pictures" to post.list.orEmpty().mapNotNull { it.url }.joinToString(",")
    )

    private fun pickedFiles(data: Intent?): List<String> = Matisse.obtainResult(data).mapNotNull { uri ->
        if (uri.scheme == "file") uri.path else try {
            val file = File(BaseApplication.context.cacheDir, "comment_${System.nanoTime()}.jpg")
            BaseApplication.context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file.absolutePath
        } catch (e: Exception) {
            LogUtils.logd("pickedFiles $uri ${e.message}")
            null
        }
    }

    /** Decodes a picture the page passes as base64 data or a URL; blocking, so off the main thread. */
    private fun loadPicture(url: String): Bitmap? = if (url.contains("base64")) {
        val bytes = Base64.decode(url.getBase64String(), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } else {
        Glide.with(BaseApplication.context).asBitmap().load(url).submit().get()
    }

    /** Puts the picture into the gallery (Pictures); false when the media store refused it. */
    private fun savePicture(bitmap: Bitmap): Boolean {
        val resolver = BaseApplication.context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } ?: false
    }

    /**
     * The object the page calls as window.android; subclasses add their own @JavascriptInterface
     * methods. Each method takes a JsCallBean as JSON ({params, successCb, failCb}) and answers
     * through its callbacks.
     */
    open inner class BaseJavaScriptinterface {

        private fun call(data: String?): JsCallBean? = data.fromJson(JsCallBean::class.java)

        private fun JsCallBean?.paramsBean(): JsCallParamsBean? = this?.params.fromJson(JsCallParamsBean::class.java)

        /** Answers, for each name in params, whether this bridge has a method of that name. */
        @JavascriptInterface
        fun wwyyCheckSupport(data: String) {
            val bean = call(data)
            val names = this.javaClass.methods.filter { it.isAnnotationPresent(JavascriptInterface::class.java) }
                .map { it.name }.toSet()
            val answer = getMapGsonByString(bean?.params).keys.associateWith { names.contains(it) }
            callJs(bean, answer, true)
        }

        /** The login state and, when logged in, the user info fetched anew from the server. */
        @JavascriptInterface
        fun wwyyGetUserInfo(data: String) {
            val bean = call(data)
            if (!isLogin()) {
                callJs(bean, mapOf("isLogin" to false), true)
                return
            }
            val held = Ref.ObjectRef<UserInfoBean>().apply { element = UserInfoStore.cachedUser }
            hostActivity?.runOnUiThread {
                getPresenter()?.userinfo { user ->
                    H5EventPostUserInfoCallback(held)(user)
                    callJs(bean, mapOf("isLogin" to true, "userInfo" to (user ?: UserInfoStore.cachedUser)), true)
                }
            }
        }

        /** Shows the share choices for a link (or picture, mini program); the page gets the choice. */
        @JavascriptInterface
        fun wwyyShare(data: String) {
            val bean = call(data)
            pendingCallBack = bean
            shareBean = bean?.params.fromJson(JsCallShareBean::class.java)
            hostActivity?.runOnUiThread {
                onShareShow(ShareClickForwarder { type ->
                    val answer = CallJsBean().apply { shareType = type.toString() }
                    callJs(bean, answer, type != 3)
                })
            }
        }

        /** Shares a picture (base64 data or URL) to WeChat: type "1" chat, "2" moments. */
        @JavascriptInterface
        fun wwyySharePicture(data: String) {
            val bean = Ref.ObjectRef<JsCallBean?>().apply { element = call(data) }
            val share = Ref.ObjectRef<JsCallShareBean?>().apply {
                element = bean.element?.params.fromJson(JsCallShareBean::class.java)
            }
            Thread(SharePictureAction(share, this@BaseH5Fragment2, bean)).start()
        }

        /** Saves a picture (base64 data or URL) into the gallery. */
        @JavascriptInterface
        fun wwyySavePicture(data: String) {
            val bean = Ref.ObjectRef<JsCallBean?>().apply { element = call(data) }
            val url = bean.element?.params.fromJson(JsCallShareBean::class.java)?.url
            val done = SavePictureCallback(this@BaseH5Fragment2, bean)
            Thread {
                val saved = try {
                    !url.isNullOrEmpty() && loadPicture(url)?.let { savePicture(it) } == true
                } catch (e: Exception) {
                    LogUtils.logd("wwyySavePicture ${e.message}")
                    false
                }
                done(saved)
                if (!saved) hostActivity?.runOnUiThread { showError("保存图片失败") }
            }.start()
        }

        /** Opens a native page from the route in params.router. */
        @JavascriptInterface
        fun wwyyOpenRouter(data: String) {
            val bean = call(data)
            val router = bean.paramsBean()?.router
            hostActivity?.runOnUiThread { hostActivity.byARouter(router) }
            callJs(bean, CallJsBean(), router != null)
        }

        /** Opens params.url as an H5 page. */
        @JavascriptInterface
        fun wwyyOpenWeb(data: String) {
            val bean = call(data)
            val url = bean.paramsBean()?.url
            hostActivity?.runOnUiThread { url?.jumpUrlWeb(hostActivity) }
            callJs(bean, CallJsBean(), !url.isNullOrEmpty())
        }

        /** Closes the page (not a main tab). */
        @JavascriptInterface
        fun wwyyClose(data: String) {
            val bean = call(data)
            val close = h5Param?.isTabPage != true
            callJs(bean, CallJsBean(), close)
            if (close) hostActivity?.runOnUiThread { hostActivity?.finish() }
        }

        /** Back control: params.enable "false" keeps the back key in the page. */
        @JavascriptInterface
        fun wwyySetBackEvent(data: String) {
            val bean = call(data)
            setParamsBean(bean.paramsBean())
            callJs(bean, CallJsBean(), true)
        }

        /** A text pop with title, text (HTML when supportHtml) and a picture grid (imgurls). */
        @JavascriptInterface
        fun wwyyShowTextPop(data: String) {
            val bean = call(data)
            val params = Ref.ObjectRef<JsCallParamsBean?>().apply { element = bean.paramsBean() }
            val activity = hostActivity ?: return
            activity.runOnUiThread {
                val text = Html.fromHtml(params.element?.text.getEmpty())
                createPop(activity, R.layout.dialog_text, true, ShowTextPopInit(params, text, this@BaseH5Fragment2))
                    .showAtLocationBg(null, Gravity.CENTER, 0, 0, 0.5f)
                callJs(bean, CallJsBean(), true)
            }
        }

        /** Full-screen photo browser over params.photoList from params.index. */
        @JavascriptInterface
        fun wwyyPhotoBrowser(data: String) {
            val bean = call(data)
            val photos = bean?.params.fromJson(JsCallPhotoBrowserBean::class.java)
            val activity = hostActivity ?: return
            activity.runOnUiThread {
                if (photos != null) createPhoto(activity, photos, PhotoBrowserNoopAction)
                callJs(bean, CallJsBean(), photos != null)
            }
        }

        /** The comment pop (JsCallCommentBean); posting uploads the pictures and answers the page. */
        @JavascriptInterface
        fun wwyyShowPopComment(data: String) {
            val bean = call(data) ?: return
            val comment = bean.params.fromJson(JsCallCommentBean::class.java)
            val activity = hostActivity ?: return
            val callback = CommentPermissionCallback(this@BaseH5Fragment2, bean)
            activity.runOnUiThread {
                if (!comment?.path.isNullOrEmpty() && comment?.pictureCount.toIntOrZero() > 0) {
                    activity.getWritePermiss(false, "为方便您上传图片评论，建议您同意并开启\n读写储存权限--读取相册图片", callback)
                } else {
                    callback(true)
                }
            }
        }

        /** Checks or requests the permissions in params.permission (see setAppPermission). */
        @JavascriptInterface
        fun wwyySetAppPermission(data: String) {
            setAppPermission(data)
        }

        /** Opens the app's settings screen. */
        @JavascriptInterface
        fun wwyyToSetting(data: String) {
            val bean = call(data)
            hostActivity?.runOnUiThread { ToSettingAction() }
            callJs(bean, CallJsBean(), true)
        }
    }

    /** A permission request answered in the system settings is checked again on return. */
    override fun onStart() {
        super.onStart()
        pendingUrl?.let {
            pendingUrl = null
            setAppPermission(it)
        }
    }

    /**
     * A permission request that went to the settings screen, kept for when the page comes back.
     */
    var pendingUrl: String? = null

    private var postComment: PostCommentBean? = null
}
