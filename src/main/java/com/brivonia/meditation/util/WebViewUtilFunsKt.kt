package com.brivonia.meditation.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brivonia.meditation.R
import com.brivonia.meditation.business.mine.login.WeChatActivity
import com.brivonia.meditation.business.mine.setting.SettingActivity
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.http.getHttpUserService
import com.brivonia.meditation.view.MVoiceFloatView
import com.brivonia.meditation.view.pop.ClipPopM
import com.brivonia.meditation.view.pop.SharePopup
import com.brivonia.meditation.view.pop.TicketClipPop
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.getHttpMeditationService
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.MarketConfigBean
import com.melrenia.des.common.model.MeditationDetailBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.permission.FloatPermissionManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.ImageLoadUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.compressImage
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getBase64String
import com.melrenia.des.utils.getCurrentPreByPeriod
import com.melrenia.des.utils.getUriFragment
import com.melrenia.des.utils.isExist
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.runOnUiThread
import com.melrenia.des.utils.setARouterBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLoadAll
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mvp.WanView
import io.reactivex.Observable as RxObservable
import java.io.ByteArrayInputStream
import java.util.HashMap
import java.util.Observable
import java.util.Observer

/**
 * Only a non-null bean whose type is "page" and whose extra.path is "app" is acted on; the
 * parentBusinessType fill-in below still runs for any non-null bean with params, because it comes
 * before that check.
 */
fun routeAppPage(context: Context?, bean: ARouterBean?) {
    if (bean != null) {
        // parentBusinessType is read later by playByRoute, where 26 selects the period-detail
        // flow; here it inherits the bean's own businessType when it is unset.
        if (bean.extra?.params?.parentBusinessType == null && bean.businessType != null) {
            bean.extra?.params?.parentBusinessType = bean.businessType
        }
        // Second fallback for when the top-level businessType is null: a nested businessType of 26
        // is copied up, so params with businessType 26 end with parentBusinessType 26; any other
        // nested value is not copied.
        if (bean.extra?.params?.parentBusinessType == null && bean.extra?.params?.businessType == 26) {
            bean.extra?.params?.parentBusinessType = bean.extra?.params?.businessType
        }
        if (bean.type == "page" && bean.extra?.path == "app") {
            // Url values other than the three listed fall through and nothing happens.
            when (bean.extra?.params?.url) {
                "setting_meditation" -> {
                    if (context != null) {
                        context.startActivity(Intent(context, SettingActivity::class.java))
                    }
                }
                "playAudio", "playground" -> {
                    // The stop message is posted before playByRoute sets anything up. playByRoute
                    // only subscribes to its request chain on background threads and returns, so
                    // the PLAY_STATUS switch below runs at once, before any player screen has
                    // opened.
                    eventPost(MessageEvent.MSG_TO_STOP_PLAY_U)
                    playByRoute(context, bean)
                    // PLAY_STATUS 1 calls changePlayState(true), 2 calls changePlayState(false)
                    // and 3 stops playback; null or any other value leaves playback as it is.
                    when (bean.extra?.params?.PLAY_STATUS) {
                        1 -> ManagePlay.changePlayState(true)
                        2 -> ManagePlay.changePlayState(false)
                        3 -> ManagePlay.stopPlayback()
                    }
                }
            }
        }
    }
}

/**
 * On the JVM the extension and the plain function below would both become a static
 * checkToMainTab(String); the JvmName keeps their signatures apart, and the extension simply
 * delegates.
 */
@JvmName("checkToMainTabOf")
fun String?.checkToMainTab(): Int = checkToMainTab(this)

/**
 * Returns a main tab index from 0 to 3 when the url is on the web host and its fragment equals one
 * of four reference fragments, checked in order; it returns -1 for another host or for a fragment
 * that matches none of them.
 */
fun checkToMainTab(url: String?): Int {
    val toUri = Uri.parse(url)
    val know = Uri.parse(ApiH5.getHostH5().plus("meditation/index.html?#/"))
    // This reference has no '?' before '#', but a parsed Uri keeps everything after '#' as its
    // fragment, so the missing empty query makes no difference to the comparison.
    val plan = Uri.parse(ApiH5.getHostH5().plus("meditation/index.html#/sleep"))
    val meditation = Uri.parse(ApiH5.getHostH5().plus("meditation/index.html?#/practice"))
    val mine = Uri.parse(ApiH5.getHostH5().plus("meditation/index.html?#/profile"))
    val uriFragment = toUri.getUriFragment()
    val uriFragment2 = know.getUriFragment()
    val uriFragment3 = plan.getUriFragment()
    val uriFragment4 = meditation.getUriFragment()
    val uriFragment5 = mine.getUriFragment()
    LogUtils.logd("checkToMain $uriFragment    $uriFragment3    $uriFragment4   $uriFragment5       ")
    // Only the host of the first reference URI is compared, which works because all four are built
    // on the same getHostH5() prefix. A page on any other host returns -1 even if its fragment
    // looks like "#/profile".
    if (toUri.host == know.host) {
        when (uriFragment) {
            uriFragment2 -> {
                return 0
            }
            uriFragment3 -> {
                return 1
            }
            uriFragment4 -> {
                return 2
            }
            uriFragment5 -> {
                return 3
            }
        }
    }
    return -1
}

fun sendWechatAuth(context: Context, scene: Int) {
    // A new API object is created on every call, and no check is made here for whether WeChat is
    // installed.
    val api = WXAPIFactory.createWXAPI(context, Constants.appIdWechat, false)
    // send oauth request
    val req = SendAuth.Req()
    req.scope = "snsapi_userinfo"
    // The scene number goes out as the request's state string, so 3 becomes "3"; the WeChat auth
    // response returns that state to the app.
    req.state = scene.toString()
    api.sendReq(req)
}

/**
 * Sends a subscribe-message request only when WeChat is installed; otherwise a toast is shown and
 * nothing is sent.
 */
fun sendSubscribeMessage(scene: Int, reserved: String) {
    val api = WXAPIFactory.createWXAPI(
        BaseApplication.getInstance(), Constants.appIdWechat,
        false
    )
    if (api.isWXAppInstalled) {
        val req = SubscribeMessage.Req()
        req.scene = scene
        // The template depends on getAppType(): 1, 2 or 3 each set an id, and any other value
        // leaves templateID unset on the request.
        when (ARouterUtil.getAppType()) {
            1 -> req.templateID = "YOUR_SUBSCRIBE_TEMPLATE_ID"
            2 -> req.templateID = "YOUR_SUBSCRIBE_TEMPLATE_ID"
            3 -> req.templateID = "YOUR_PRACTICE_SUBSCRIBE_TEMPLATE_ID"
        }
        // reserved is percent-encoded before sending, so "a b&c" goes out as "a%20b%26c".
        req.reserved =
            Uri.encode(
                reserved
            );
        api.sendReq(req);
    } else {
        ToastDialog.show("未安装微信")
    }
}

/**
 * Fetches the meditation detail for aRouterBean.businessId, copies it into that bean with
 * fillParams, then, when the context is an Activity and extra.path is not empty, shows a ClipPopM
 * whose action routes the filled bean through byARouter.
 */
fun showMeditationPopup(context: Context, aRouterBean: ARouterBean?, displayType: Long, poppriorityBean: PopPriorityBean?) {
    // result wraps the same aRouterBean object. Once fillParams has changed that bean, result.data
    // carries the new fields, and the detail response itself is never passed on to the subscriber.
    var result = BaseResult<ARouterBean>()
    result.data = aRouterBean
    val map = HashMap<String, String>()
    map["meditationId"] = aRouterBean?.businessId.empty
    getHttpMeditationService()
        .getMeditationDetail(map).toResult<MeditationDetailBean>()
        .subscribeOn(Schedulers.io())
        .map { Pair(it.code.toString(), it) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { pair ->
            var mvpView: WanView? = null
            // The top activity is used as the error view only when it is a live WanView, meaning
            // not finishing and not destroyed; otherwise errorHandle gets a null view.
            val topActivity = AppManager.topActivity()
            if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity is WanView) {
                mvpView = topActivity
            }
            PresenterUtils.errorHandle(pair.second, mvpView = mvpView)
        }
        .map { it.second }
        .doOnError { }
        .map {
            fillParams(aRouterBean, it)
            result
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { routeResult ->
                val bean: ARouterBean? = routeResult.data
                if (!bean?.extra?.path.isNullOrEmpty() && context is Activity) {
                    val tickePop = ClipPopM(context, routeResult.data) {
                        context.byARouter(routeResult.data)
                    }
                    if (poppriorityBean?.priorityQueue.toIntOrZero() <= 100 && poppriorityBean != null) {
                        poppriorityBean.pop?.dismiss()
                    }
                    if (!poppriorityBean?.pop?.isShowing.toBooleanNonNull()) {
                        // Showing this popup raises the recorded priority to 100, so a later call
                        // at 100 or below can dismiss it in turn.
                        poppriorityBean?.priorityQueue = 100
                        tickePop.show()
                    }
                    poppriorityBean?.pop = tickePop
                }
            },
            {
                it.toastException("路由出错")
            }
        )
}

/**
 * Returns the first period whose periodId equals the bgm's bgmId and copies the bgm's background
 * and squarePicture onto that list element in place. A null bgmBean compares against null, so a
 * period with a null periodId would match and have both pictures set to null.
 */
fun findPeriodByBgm(listPeriodBean: List<PeriodMeditionBean>, bgmBean: BgmBean?): PeriodMeditionBean? {
    val bean = listPeriodBean.firstOrNull { it.periodId == bgmBean?.bgmId }
    bean?.background = bgmBean?.background
    bean?.squarePicture = bgmBean?.squarePicture
    return bean
}

/**
 * Stops playback, sets float permission type 1, then opens a web page. A stored jumpUrl that
 * contains "practiceEnd" is kept; an empty, null or any other stored jumpUrl is replaced by url.
 * The choice is written back to this bean.
 */
fun ARouterParamBean.jumpToUrl(url: String, activity: Activity?, checkToMain: Boolean = true) {
    ManagePlay.stopPlayback()
    FloatPermissionManager.getInstance().setPermissionType(1)
    if (jumpUrl.isNullOrEmpty()) {
        jumpUrl = url
    } else if (!jumpUrl.empty.contains("practiceEnd")) {
        jumpUrl = url
    }
    // With a null activity, jumpUrl is still updated but nothing is opened and nothing is
    // finished.
    jumpUrl?.let {
        activity?.runOnUiThread {
            it.jumpUrlWeb(activity)
            // checkToMain defaults to true, so by default the calling activity closes after the
            // web page is opened.
            if (checkToMain && activity != null) {
                activity.finish()
            }
        }
    }
}

fun openWechatApp(context: Context?) {
    val api = WXAPIFactory.createWXAPI(context, Constants.appIdWechat, false)
    // Opens WeChat when it is installed; otherwise a toast is shown.
    if (api.isWXAppInstalled) {
        api.openWXApp()
    } else {
        ToastDialog.show("未安装微信")
    }
}

/**
 * Returns true when logged in. Otherwise it starts the WeChat login screen and returns false, so
 * callers can stop their action.
 */
fun Context.requireLogin(): Boolean {
    if (isLogin()) {
        return true
    } else {
        startActivity(Intent(this, WeChatActivity::class.java))
    }
    return false
}

fun Activity.shareByStyle(it: JsCallShareBean?, onWechat: Boolean, transaction: String?) {
    // Dispatches by style: "miniProgram" and "image" have their own paths, and every other style,
    // including a null bean, is shared as a web page.
    when {
        it?.style == "miniProgram" -> {
            shareMiniProgram(it)
        }
        it?.style == "image" -> {
            // The image path reuses url for imgUrl and sets type "1" for a chat share or "2" for
            // the timeline; shareImage reads that type to pick the scene.
            it.url = it.imgUrl
            it.type = if (onWechat) {
                "1"
            } else {
                "2"
            }
            // shareImageByUrl loads the image on the calling thread and blocks until Glide returns
            // it, unless the url holds base64 data.
            it.shareImageByUrl()
        }
        else -> {
            shareWebPage(transaction, onWechat, it)
        }
    }
}

/**
 * Gives the JS call a fresh transaction, parses its params as a JsCallShareBean and dispatches by
 * style as shareByStyle does; link shares go through shareByLink with that transaction as the
 * receiver.
 */
fun shareFromJs(onWechat: Boolean, it: JsCallBean?, baseH5Fragment: BaseH5Fragment2<*>?) {
    it?.transaction = ImageLoadUtil.buildTransaction(null)
    val data = it?.params?.fromJson(JsCallShareBean::class.java)
    when (data?.style) {
        "image" -> {
            data?.url = data?.imgUrl
            data?.type = if (onWechat) {
                "1"
            } else {
                "2"
            }
            shareImageFromJs(data, it)
        }
        "miniProgram" -> {
            // data cannot be null here, because a null data has a null style and cannot match
            // "miniProgram".
            shareMiniProgram(data!!)
        }
        else -> {
            it?.transaction.shareByLink(onWechat, data)
        }
    }
}

/**
 * Shows the share sheet for a non-null bean. The chosen index is reported to resultCallback and
 * then decides, through toBooleanNonNull, whether the share is sent to a chat. Dismissing the
 * sheet reports 3. A null bean shows nothing and never calls back.
 */
fun Activity.showWechatShareDialog(
    it: JsCallShareBean?,
    resultCallback: ((Int) -> Unit)?
) {
    if (it != null) {
        SharePopup(
            this,
            it.actionType
        ) { index ->
            resultCallback?.invoke(index)
            shareByStyle(it, index.toBooleanNonNull(), "transaction")
        }.apply {
            setOnDismissListeners {
                resultCallback?.invoke(3)
            }
            showBottom()
        }
    }
}

/**
 * Parses the JS params for the mini program's userName and path and sends a launch request. A null
 * receiver or null params still sends a request, with a null userName and path.
 */
fun JsCallBean?.launchMiniProgram() {
    val api = WXAPIFactory.createWXAPI(
        BaseApplication.getInstance(), Constants.appIdWechat,
        false
    )
    val data = this?.params?.fromJson(JsCallShareBean::class.java)
    val req = WXLaunchMiniProgram.Req()
    req.userName = data?.userName// 填小程序原始id
    req.path = data?.path////拉起小程序页面的可带参路径，不填默认拉起小程序首页
    req.miniprogramType = 0// 正式版
    api.sendReq(req)
}

/**
 * Decodes a push payload in three layers: extraMap becomes an AliPushBean, its wwyy string becomes
 * a MsgInfoBean, and that bean's extra string becomes a MsgInfoExtraBean. Nothing happens when
 * msgClassify is null or empty, and any exception, such as malformed JSON, ends in a toast instead
 * of a crash.
 */
fun handleAliPushOpen(extraMap: String?, context: Context?, current: Boolean = true) {
    try {
        Log.e("MyMessageReceiver", "openNofity isOpen=$current --extraMap: $extraMap")
        val aliPushBean: AliPushBean? = extraMap?.fromJson(AliPushBean::class.java)
        val msgInfoBean: MsgInfoBean? =
            aliPushBean?.wwyy?.fromJson(MsgInfoBean::class.java)
        msgInfoBean?.msgInfoExtraBean = msgInfoBean?.extra?.fromJson(
            MsgInfoExtraBean::class.java
        )
        if (!msgInfoBean?.msgClassify.isNullOrEmpty()) {
            // On a click, classify "2" with msgType "1" or "2" routes the same way, using the
            // extra bean; other types do nothing.
            if (current) {//被点击时候
                if (msgInfoBean?.msgClassify == "2") {
                    when (msgInfoBean?.msgType) {
                        "1" -> {
                            context.byARouter(msgInfoBean?.msgInfoExtraBean)
                        }
                        "2" -> {
                            context.byARouter(msgInfoBean?.msgInfoExtraBean)
                        }
                    }
                }
            } else {
                // When the notification is not being opened, only classify "2" with msgType "2"
                // posts event 13; every other combination is ignored.
                if (msgInfoBean?.msgClassify == "2" && msgInfoBean?.msgType == "2") {
                    eventPost(13)
                }
            }
        }
    } catch (e: Exception) {
        e.toastException("MyMessageReceiver")
    }
}

/**
 * 用冥想详情填充路由参数
 */
fun fillParams(bean: ARouterBean?, detail: BaseResult<MeditationDetailBean>) {
    // Every assignment below overwrites the bean's field, including with null: when detail.data is
    // null, for example after a failed lookup, title, picture, displayType and the others are all
    // cleared.
    bean?.soure = 105
    bean?.extra?.params?.title = detail.data?.name
    bean?.extra?.params?.subTitle = detail.data?.introduction
    bean?.extra?.params?.picture = detail.data?.introPicture
    bean?.extra?.params?.displayType = detail.data?.displayType
    bean?.extra?.params?.detailId = detail.data?.detailId
    bean?.extra?.params?.isUserCollect = detail.data?.isUserCollect
    bean?.extra?.params?.meditationType = detail.data?.meditationType
    bean?.extra?.params?.primaryTagName = detail.data?.primaryTagName
    bean?.extra?.params?.primaryTagId = detail.data?.primaryTagId
}

/**
 * The receiver is the transaction id. The call builds a web-page message from the bean's link,
 * title and description and adds a 150x150 center-cropped thumbnail. The request goes to a chat
 * when onWechat is true and to the timeline otherwise.
 */
fun String?.shareByLink(onWechat: Boolean, bean: JsCallShareBean?) {
    var api: IWXAPI = WXAPIFactory.createWXAPI(
        BaseApplication.getInstance(), Constants.appIdWechat,
        false
    )
    val webpage = WXWebpageObject()
    webpage.webpageUrl = (bean?.link).empty
    val msg = WXMediaMessage(webpage)
    msg.title = (bean?.title).empty
    msg.description = (bean?.desc).empty
    RxObservable.just(bean?.imgUrl.empty)
        .subscribeOn(Schedulers.io())
        .map {
            // Glide's blocking submit().get() is allowed here because this map runs on the IO
            // scheduler set just above.
            val bmp: Bitmap?
            try {
                bmp = Glide.with(BaseApplication.getInstance())
                    .asBitmap()
                    .load(it)
                    .centerCrop()
                    .override(150, 150)
                    .submit().get()
                bmp?.let {
                    LogUtils.logd("onWechatShare   1 " + (it.byteCount / 1024))
                }
                // The limit passed to compressImage is 31, and the png flag is true only when the
                // URL ends with ".png", ignoring case; sizes are logged in units of 1024 bytes.
                bmp?.let { b -> compressImage(b, 31, it.endsWith(".png", true)) }?.let {
                    LogUtils.logd("onWechatShare   2 " + (it.size / 1024))
                    msg.thumbData = it
                }
            } catch (e: Exception) {
                e.toastException("获取分享图片出错")
            }
            val req = SendMessageToWX.Req()
            req.transaction = this.empty
            req.message = msg
            req.scene =
                if (onWechat) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            req
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ api.sendReq(it) }, { it.toastException("分享出错") })
}

/**
 * Works like shareByLink, but the transaction is passed in, the image is not resized or cropped,
 * the compress limit is 32, and a bundled shareIcon resource can stand in for the remote image.
 */
fun Activity.shareWebPage(transaction: String?, onWechat: Boolean, it: JsCallShareBean?) {
    var api: IWXAPI = WXAPIFactory.createWXAPI(this, Constants.appIdWechat, false)
    val webpage = WXWebpageObject()
    webpage.webpageUrl = (it?.link).empty
    val msg = WXMediaMessage(webpage)
    msg.title = (it?.title).empty
    msg.description = (it?.desc).empty
    RxObservable.just(it?.imgUrl.empty)
        .subscribeOn(Schedulers.io())
        .map { url ->
            try {
                // The resource is used only when shareIcon is set and imgUrl is null or empty; for
                // example, shareIcon set with imgUrl "" decodes the resource, while a non-empty
                // imgUrl loads the URL even if shareIcon is set.
                val bmp: Bitmap? = if (it?.shareIcon != null && (it?.imgUrl == null || it?.imgUrl?.isEmpty() == true)) {
                    BitmapFactory.decodeResource(
                        BaseApplication.getInstance().resources,
                        it!!.shareIcon!!
                    )
                } else {
                    Glide.with(BaseApplication.getInstance())
                        .asBitmap()
                        .load(url)
                        .submit().get()
                }
                bmp?.let {
                    LogUtils.logd("onWechatShare   1 " + (it.byteCount / 1024))
                }
                // Here the png flag tests whether ".png" appears anywhere in the URL, ignoring
                // case, unlike shareByLink, which tests the ending.
                bmp?.let { b -> compressImage(b, 32, url.contains(".png", true)) }?.let {
                    LogUtils.logd("onWechatShare   2 " + (it.size / 1024))
                    msg.thumbData = it
                }
            } catch (e: Exception) {
                e.toastException("获取分享图片出错")
            }

            val req = SendMessageToWX.Req()
            req.transaction = transaction.empty
            req.message = msg
            // A true onWechat sends to a chat; false sends to the timeline.
            req.scene = if (onWechat) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            req
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ api.sendReq(it) }, { it.toastException("分享出错") })
}

/**
 * Sends an image share at once on the calling thread. Type "1" picks the chat scene and "2" the
 * timeline; any other type leaves the scene at 0.
 */
fun shareImage(type: String?, bmp: Bitmap, transaction: String?, onWechat: Boolean) {
    var wechatType = 0
    if (type == "1") {
        wechatType = SendMessageToWX.Req.WXSceneSession
    } else if (type == "2") {
        wechatType =
            SendMessageToWX.Req.WXSceneTimeline
    }
    val api = WXAPIFactory.createWXAPI(
        BaseApplication.getInstance(), Constants.appIdWechat,
        false
    )
    // The bitmap is compressed with a limit of 10 * 1024 and then decoded again, so the image
    // object holds the compressed version. The third argument receives what the caller passes;
    // shareImageByUrl passes whether its URL contains ".png".
    val bos = compressImage(bmp, 10 * 1024, onWechat)
    val cropedBitmap = BitmapFactory.decodeStream(ByteArrayInputStream(bos))
    // 初始化 WXImageObject 和 WXMediaMessage 对象
    val imgObj = WXImageObject(cropedBitmap)

    val msg = WXMediaMessage()
    msg.mediaObject = imgObj

    // 构造一个Req
    val req = SendMessageToWX.Req()
    req.transaction = transaction
    req.message = msg
    req.scene = wechatType
    api.sendReq(req)
}

/**
 * Adds an MVoiceFloatView, built on the application context, as float type 1. The callback gets
 * (isLeave, isEnd). When isEnd is true it calls onLeave(isLeave) and returns isLeave; while isEnd
 * is false it returns true and onLeave is not called. Errors from adding the view end in a toast.
 */
fun Activity.showFloatView(onLeave: (Boolean) -> Unit) {
    try {
        FloatPermissionManager.getInstance().addFloatView(this, 1, MVoiceFloatView(BaseApplication.getInstance())) { isLeave, isEnd ->
            if (isEnd) {
                if (isLeave) {
                    onLeave(true)
                } else {
                    onLeave(false)
                }
                isLeave
            } else {
                true
            }
        }
    } catch (e: Exception) {
        e.toastException("showFloatView")
    }
}

fun JsCallShareBean?.shareImageByUrl() {
    this?.url?.let {
        // A null or empty url returns without sharing anything and without a toast.
        if (it.isEmpty()) {
            return
        }
        try {
            var bitmap: Bitmap? = null
            // Any url containing "base64" is treated as inline data: getBase64String supplies the
            // text to decode, and the bytes are turned into a bitmap. Any other url is fetched
            // through Glide, blocking this thread.
            if (it.contains("base64")) {
                val base64Img = Base64.decode(it.getBase64String(), Base64.DEFAULT)
                bitmap =
                    BitmapFactory.decodeByteArray(base64Img, 0, base64Img.size)
            } else {
                bitmap = Glide.with(BaseApplication.getInstance())
                    .asBitmap()
                    .load(it)
                    .submit().get()
            }
            bitmap?.let { bmp ->
                val transaction = ImageLoadUtil.buildTransaction(null)
                shareImage(
                    this?.type,
                    bmp,
                    transaction,
                    it.contains(".png", true)
                )
            }
        } catch (e: Exception) {
            e.toastException("保存图片出错")
        }
    }
}

fun shareImageFromJs(bean: JsCallShareBean?, it: JsCallBean?) {
    // Sharing happens on the calling thread, exactly as in shareImageByUrl, with the bean's url
    // and type.
    bean?.shareImageByUrl()
}

fun Context.toActivityPlay(bean: ARouterBean?) {
    // Fast path: when title is non-empty and periodId is non-zero, the player opens at once with
    // no request. Otherwise the detail is fetched and, if periodId is still 0, the period list is
    // fetched too before the player opens.
    if (!bean?.extra?.params?.title.isNullOrEmpty() && bean?.extra?.params?.periodId.toLongOrZero() != 0L) {
        val intent = Intent(this, ActivityPlay::class.java)
        intent.putExtra("ARouterParamBean", bean?.extra?.params)
        // NEW_TASK lets this extension start the player from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        return
    }
    val map = HashMap<String, String>()
    // A null meditationId is sent as the string "null", because toString on a null value gives
    // that text.
    map["meditationId"] = bean?.extra?.params?.meditationId.toString()
    // The loading dialog is shown only for a WanActivity; both subscribe callbacks hide it again
    // under the same check.
    if (this is WanActivity<*>) {
        runOnUiThread {
            showLoading(this)
        }
    }
    getHttpMeditationService()
        .getMeditationDetail(map).toResult<MeditationDetailBean>()
        .subscribeOn(Schedulers.io())
        .map { Pair(it.code.toString(), it) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { pair ->
            var mvpView: WanView? = null
            val topActivity = AppManager.topActivity()
            if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity is WanView) {
                mvpView = topActivity
            }
            PresenterUtils.errorHandle(pair.second, mvpView = mvpView)
        }
        .map { it.second }
        .doOnError { }
        .map {
            fillParams(bean, it)
            it
        }
        .flatMap { meditationDetail ->
            if (bean?.extra?.params?.periodId.toLongOrZero() == 0L) {
                val periodMap = HashMap<String, String>()
                periodMap["meditationId"] = bean?.extra?.params?.meditationId.toString()
                getHttpMeditationService()
                    .getPeriodList(periodMap).toListResult<PeriodMeditionBean>()
                    .subscribeOn(Schedulers.io())
                    .map { Pair(it.code.toString(), it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { pair ->
                        var mvpView: WanView? = null
                        val topActivity = AppManager.topActivity()
                        if (topActivity is WanView) {
                            mvpView = topActivity
                        }
                        PresenterUtils.errorHandle(pair.second, mvpView = mvpView)
                    }
                    .map { it.second }
                    .doOnError { }
                    .map {
                        // The last period in the list is chosen; for periods p1, p2, p3 the id of
                        // p3 is stored. An empty list stores null, and the player still opens.
                        bean?.extra?.params?.periodId = it.data?.lastOrNull()?.periodId
                        meditationDetail
                    }
            } else {
                RxObservable.just(meditationDetail)
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            if (this is WanActivity<*>) {
                hideLoadingDialog()
            }
            val intent = Intent(this, ActivityPlay::class.java)
            intent.putExtra("ARouterParamBean", bean?.extra?.params)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }, {
            if (this is WanActivity<*>) {
                hideLoadingDialog()
            }
            it.toastException("路由出错")
        })
}

/**
 * Copies the period id onto the JsCallBean and starts that period's download, passing the parent
 * meditation id. Progress reaches whatever observers are registered with ManageMeditationDownload;
 * playByRoute registers o1 before calling this.
 */
private fun downloadPeriod(bean: JsCallBean, bean2: ARouterBean) {
    bean.periodId = bean2.extra?.params?.periodId
    ManageMeditationDownload.downloadMeditation(
        bean2.extra?.params?.periodId,
        bean,
        null,
        bean2.extra?.params?.parentMeditationId
    ) { _ ->
    }
}

/**
 * Sends a mini-program card to a chat. Without hdImageUrl the card goes out at once with no
 * thumbnail; with it, the image is loaded on IO, compressed with limit 128 and sent on the main
 * thread.
 */
fun shareMiniProgram(jsCallPlayBean: JsCallShareBean) {
    val api = WXAPIFactory.createWXAPI(
        BaseApplication.getInstance(), Constants.appIdWechat,
        false
    )
    // 初始化一个WXMiniProgramObject，填写xcx原始Id
    val miniProgramObj = WXMiniProgramObject()
    // link, miniProgramType, userName and withShareTicket go through the null-handling helpers,
    // but path is passed as it is and may be null.
    miniProgramObj.webpageUrl =
        jsCallPlayBean.link.empty // 兼容低版本的网页链接！/
    miniProgramObj.miniprogramType =
        jsCallPlayBean.miniProgramType.toIntOrZero()// 正式版:0，测试版:1，体验版:2
    miniProgramObj.userName =
        jsCallPlayBean.userName.empty // 填小程序原始id！
    miniProgramObj.withShareTicket = jsCallPlayBean.withShareTicket.toBooleanNonNull()
    miniProgramObj.path = jsCallPlayBean.path

    val msg = WXMediaMessage(miniProgramObj)
    msg.title = jsCallPlayBean.title.empty
    msg.description = jsCallPlayBean.desc.empty

    if (jsCallPlayBean.hdImageUrl.isNullOrEmpty()) {
        val req = SendMessageToWX.Req()
        req.transaction = ImageLoadUtil.buildTransaction("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    } else {
        RxObservable.just<String>(jsCallPlayBean.hdImageUrl)
            .subscribeOn(Schedulers.io())
            .map {
                val bmp: Bitmap
                bmp = when {
                    it.isNotEmpty() -> {
                        // A URL containing "base64" is decoded inline; any other URL is fetched
                        // through Glide, blocking the IO thread.
                        if (it.contains("base64")) {
                            val base64Img = Base64.decode(it.getBase64String(), Base64.DEFAULT)
                            BitmapFactory.decodeByteArray(base64Img, 0, base64Img.size)
                        } else {
                            Glide.with(BaseApplication.getInstance())
                                .asBitmap()
                                .load(it)
                                .submit().get()
                        }
                    }
                    else -> {
                        BitmapFactory.decodeResource(
                            BaseApplication.getInstance().getResources(),
                            R.drawable.ic_placeholder
                        )
                    }
                }
                compressImage(bmp, 128, it.contains(".png"))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The send happens in the success callback. If loading or compressing fails,
                    // the empty error handler ends the chain and no card is sent.
                    it?.let {
                        msg.thumbData = it
                    }
                    val req = SendMessageToWX.Req()
                    req.transaction = ImageLoadUtil.buildTransaction("miniProgram")
                    req.message = msg
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    api.sendReq(req)
                }, {}
            )
    }
}

/**
 * @return activity 为空时返回 true，否则返回 false
 */
private fun playByRoute(activity: Context?, aRouterBean: ARouterBean): Boolean {
    // With no context, nothing is requested and true is returned.
    if (activity == null) {
        return true
    }
    // Period-detail flow (parentBusinessType 26): parentMeditationId is taken first from the
    // bean's businessId, then from the params' businessId, and only when the value is non-zero.
    // With a top-level "0" and a params businessId of 42, it becomes 42.
    val isPeriodDetail = aRouterBean.extra?.params?.parentBusinessType == 26
    if (isPeriodDetail) {
        if (aRouterBean.extra?.params?.parentMeditationId == null && aRouterBean.businessId.toLongOrZero() != 0L) {
            aRouterBean.extra?.params?.parentMeditationId =
                aRouterBean.businessId.toLongOrZero()
        }
        if (aRouterBean.extra?.params?.parentMeditationId == null && aRouterBean.extra?.params?.businessId.toLongOrZero() != 0L) {
            aRouterBean.extra?.params?.parentMeditationId =
                aRouterBean.extra?.params?.businessId.toLongOrZero()
        }
    }
    var resultFront = BaseResult<Any?>()
    var vipStatus: RxObservable<BaseResult<Any?>>? = null
    // Chooses the first source. displayType 1 gives a local result with status "1" and no request.
    // Any other non-null displayType fetches the real VIP status. A null displayType shows loading
    // and starts from an empty result, so the steps below fetch the detail first and the VIP
    // status later.
    if (aRouterBean.extra?.params?.displayType == 1) {
        resultFront.data = VipUserBean()
        (resultFront.data as? VipUserBean)?.status = "1"
        vipStatus = RxObservable.just(resultFront)
    } else if (aRouterBean.extra?.params?.displayType != null) {
        vipStatus = getHttpUserService()
            .getVipStatus(hashMapOf("needAuth" to "1")).toResult<VipUserBean>()
            .subscribeOn(Schedulers.io())
            .map { Pair(it.code.toString(), it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pair ->
                var mvpView: WanView? = null
                val topActivity = AppManager.topActivity()
                if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity is WanView) {
                    mvpView = topActivity
                }
                PresenterUtils.errorHandle(pair.second, mvpView = mvpView)
            }
            .map { it.second }
            .doOnError { }
            .map {
                // Copying into the shared resultFront keeps a single result object flowing through
                // the chain whatever the source.
                resultFront.code = it.code
                resultFront.message = it.message
                resultFront.data = it.data
                resultFront
            }
    } else {
        if (activity is WanActivity<*>) {
            activity.runOnUiThread {
                showLoading(activity)
            }
        }
        vipStatus = RxObservable.just(resultFront)
    }
    // The download icon on whichever popup is held in special is reset to 0 before any request
    // runs.
    BaseApplication.getInstance().runOnUiThread {
        (aRouterBean.special as? ClipPopM)?.setProgressImage(0)
        (aRouterBean.special as? TicketClipPop)?.updateProgressIcon(0)
    }
    val meditationParams: HashMap<String, String> =
        hashMapOf("meditationId" to aRouterBean.extra?.params?.meditationId.toString())
    // In the period-detail flow the parent meditation id replaces the meditation id, for both the
    // detail request and the period list request.
    if (isPeriodDetail) {
        meditationParams["meditationId"] = aRouterBean.extra?.params?.parentMeditationId.toString()
    }
    // clipObserver is assigned only after subscribe returns, near the end of this function. The
    // callbacks below run later, after the background chain emits, so they read the observer that
    // was registered.
    var clipObserver: Observer? = null
    var clip: Disposable? =
        vipStatus
            ?.subscribeOn(Schedulers.io())
            ?.onErrorReturnItem(BaseResult())
            ?.flatMap {
                // The detail is skipped only when the VIP result already has data and a periodId
                // is already set; otherwise the detail is fetched and copied into the bean.
                if (it.data != null && aRouterBean.extra?.params?.periodId.toLongOrZero() != 0L) {
                    RxObservable.just(it)
                } else {
                    getHttpMeditationService()
                        .getMeditationDetail(meditationParams).toResult<MeditationDetailBean>()
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it.code.toString(), it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { pair ->
                            var mvpView: WanView? = null
                            val topActivity = AppManager.topActivity()
                            if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity is WanView) {
                                mvpView = topActivity
                            }
                            PresenterUtils.errorHandle(pair.second, mvpView = mvpView)
                        }
                        .map { it.second }
                        .doOnError { }
                        .map { detail ->
                            fillParams(aRouterBean, detail)
                            // A detail with displayType 1 overwrites the VIP data with status "1",
                            // whatever the first source returned.
                            if (detail.data?.displayType == 1) {
                                it.data = VipUserBean()
                                (it.data as? VipUserBean)?.status = "1"
                            }
                            it
                        }
                        .flatMap { itResult ->
                            if (aRouterBean.extra?.params?.periodId.toLongOrZero() == 0L) {
                                getHttpMeditationService()
                                    .getPeriodList(meditationParams).toListResult<PeriodMeditionBean>()
                                    .subscribeOn(Schedulers.io())
                                    .map { Pair(it.code.toString(), it) }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext { pair ->
                                        var mvpView: WanView? = null
                                        val topActivity = AppManager.topActivity()
                                        if (topActivity is WanView) {
                                            mvpView = topActivity
                                        }
                                        PresenterUtils.errorHandle(pair.second, mvpView = mvpView)
                                    }
                                    .map { it.second }
                                    .doOnError { }
                                    .map { list ->
                                        val bean =
                                            if (isPeriodDetail) {
                                                // In the period-detail flow the period marked
                                                // lastPlay is preferred, with the last period as
                                                // fallback; other flows take the last one. An empty
                                                // list passes null to setARouterBean.
                                                list.data?.firstOrNull { it.lastPlay.toBooleanNonNull() }
                                                    ?: list.data?.lastOrNull()
                                            } else {
                                                list.data?.lastOrNull()
                                            }
                                        setARouterBean(aRouterBean, bean)
                                        itResult
                                    }
                            } else {
                                RxObservable.just(itResult)
                            }
                        }
                }
            }
            ?.flatMap {
                // Data that is still null, as in the null-displayType path or after a failed VIP
                // request, triggers the real VIP status request at this point.
                if (it.data == null) {
                    getHttpUserService()
                        .getVipStatus(hashMapOf("needAuth" to "1")).toResult<VipUserBean>()
                        .subscribeOn(Schedulers.io())
                        .map { Pair(it.code.toString(), it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { pair ->
                            var mvpView: WanView? = null
                            val topActivity = AppManager.topActivity()
                            if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity is WanView) {
                                mvpView = topActivity
                            }
                            PresenterUtils.errorHandle(pair.second, mvpView = mvpView)
                        }
                        .map { it.second }
                        .doOnError { }
                } else {
                    RxObservable.just(it)
                }
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    if (activity is WanActivity<*>) {
                        activity.runOnUiThread {
                            hideLoading(activity)
                        }
                    }
                    val data = it.data as? VipUserBean
                    // A status above 0 goes on to play or download; any other status closes
                    // clipObserver and opens the member-check web page instead.
                    if (data?.status.toIntOrZero() > 0) {
                        // marketConfigBean starts out holding this same aRouterBean; in the
                        // period-detail flow it is also given to toLoadAll, and at completion o1
                        // opens whatever bean it holds by then.
                        var marketConfigBean = MarketConfigBean()
                        marketConfigBean.aRouterBean = aRouterBean
                        // o1 follows the download: progress updates the popup icon; completion at
                        // 100 unregisters o1, dismisses the popup and opens the player; failure
                        // unregisters o1 and dismisses the popup.
                        val o1 =
                            object : Observer {
                                override fun update(
                                    o: Observable?,
                                    arg: Any?
                                ) {
                                    if (arg is MessageEvent) {
                                        // This is a hard cast: every MessageEvent that reaches
                                        // this observer has to carry a VoiceStateBean, or update
                                        // throws.
                                        val voiceBean = arg.msg as VoiceStateBean
                                        val bean =
                                            voiceBean
                                                .unionid as? JsCallBean
                                        when (arg.what) {
                                            MessageEvent.MSG_DL_PROGRESS -> {
                                                var currentProgress: Int
                                                // A missing or empty progress map counts as 100, so
                                                // a completion message without a map opens the
                                                // player at once.
                                                if (bean?.mapProgressPeriod.isNullOrEmpty()) {
                                                    currentProgress = 100
                                                } else {
                                                    currentProgress = getCurrentPreByPeriod(bean?.mapProgressPeriod)
                                                }
                                                BaseApplication.getInstance()
                                                    .runOnUiThread {
                                                        (aRouterBean.special as? ClipPopM)?.setProgressImage(currentProgress)
                                                        (aRouterBean.special as? TicketClipPop)?.updateProgressIcon(currentProgress)
                                                    }
                                            }
                                            MessageEvent.MSG_DL_COMPLETE -> {
                                                var currentProgress: Int
                                                if (bean?.mapProgressPeriod.isNullOrEmpty()) {
                                                    currentProgress = 100
                                                } else {
                                                    currentProgress = getCurrentPreByPeriod(bean?.mapProgressPeriod)
                                                }
                                                // A completion below 100, for example 60 while other
                                                // periods are still loading, keeps o1 registered and
                                                // only updates the icon.
                                                if (currentProgress == 100) {
                                                    ManageMeditationDownload.removeObserver(
                                                        this
                                                    )
                                                }
                                                BaseApplication.getInstance()
                                                    .runOnUiThread {
                                                        if (currentProgress == 100) {
                                                            (aRouterBean.special as? BasePopupWindow)?.dismiss()
                                                            activity.toActivityPlay(
                                                                if (isPeriodDetail) marketConfigBean.aRouterBean else aRouterBean
                                                            )
                                                        } else {
                                                            (aRouterBean.special as? ClipPopM)?.setProgressImage(currentProgress)
                                                            (aRouterBean.special as? TicketClipPop)?.updateProgressIcon(currentProgress)
                                                        }
                                                    }
                                            }
                                            MessageEvent.MSG_DL_FAIL -> {
                                                ManageMeditationDownload.removeObserver(
                                                    this
                                                )
                                                (aRouterBean.special as? BasePopupWindow)?.dismiss()
                                            }
                                        }
                                    }
                                }
                            }
                        val jsCallBean = JsCallBean()
                        // The period-detail flow downloads every period of the parent through
                        // toLoadAll. A second observer disposes the handle b on failure and
                        // unregisters itself on completion.
                        if (isPeriodDetail) {
                            ManageMeditationDownload.addObserver2(o1)
                            var b = toLoadAll(
                                aRouterBean.extra?.params?.parentMeditationId,
                                jsCallBean,
                                marketConfigBean
                            )
                            ManageMeditationDownload.addObserver2(object : Observer {
                                override fun update(
                                    o: Observable?,
                                    arg: Any?
                                ) {
                                    if (arg is MessageEvent) {
                                        when (arg.what) {
                                            MessageEvent.MSG_DL_COMPLETE -> ManageMeditationDownload.removeObserver(
                                                this
                                            )
                                            MessageEvent.MSG_DL_FAIL -> {
                                                b?.dispose()
                                                ManageMeditationDownload.removeObserver(
                                                    this
                                                )
                                            }
                                        }
                                    }
                                }
                            })
                        } else {
                            // A single period that is already on the device skips the download:
                            // both observers are removed, the player opens and the popup is
                            // dismissed. Otherwise o1 is registered before downloadPeriod starts,
                            // so it receives the first messages.
                            if (isExist(aRouterBean.extra?.params?.periodId?.toLongOrZero()).toBooleanNonNull()) {
                                ManageMeditationDownload.removeObserver(o1)
                                clipObserver?.let { ManageMeditationDownload.removeObserver(it) }
                                activity.toActivityPlay(aRouterBean)
                                (aRouterBean.special as? BasePopupWindow)?.dismiss()
                            } else {
                                ManageMeditationDownload.addObserver2(o1)
                                downloadPeriod(jsCallBean, aRouterBean)
                            }
                        }
                    } else {
                        clipObserver?.let { ManageMeditationDownload.removeObserver(it) }
                        "meditation/index.html?component=checkMember#/webHook".jumpUrlWeb(activity)
                    }
                },
                {
                    // On a chain error the outer observer is unregistered, loading is hidden and
                    // the route error toast is shown.
                    clipObserver?.let { ManageMeditationDownload.removeObserver(it) }
                    if (activity is WanActivity<*>) {
                        hideLoading(activity)
                    }
                    it.toastException("路由出错")
                }
            )
    // This observer is added on every call that gets past the null check. On 275 it disposes the
    // whole chain held in clip, and on 270 it only unregisters. It is also removed when the chain
    // ends without a download that would send 270 or 275.
    val outerObserver = object : Observer {
        override fun update(
            o: Observable?,
            arg: Any?
        ) {
            if (arg is MessageEvent) {
                when (arg.what) {
                    MessageEvent.MSG_DL_COMPLETE -> ManageMeditationDownload.removeObserver(
                        this
                    )
                    MessageEvent.MSG_DL_FAIL -> {
                        clip?.dispose()
                        ManageMeditationDownload.removeObserver(
                            this
                        )
                    }
                }
            }
        }
    }
    // This is set after the chain is subscribed; the callbacks above run on the main thread after
    // the asynchronous requests and therefore find it set.
    clipObserver = outerObserver
    ManageMeditationDownload.addObserver2(outerObserver)
    // false is returned whenever a context was given and the chain was started, whatever the chain
    // later does.
    return false
}

private fun showLoading(context: Context) {
    // A non-null context that is not a WanActivity would throw here, because the nullable cast
    // only accepts null or a match; every caller checks is WanActivity first.
    val activity = context as WanActivity<*>?
    activity?.showLoadingDialog("")
}

private fun hideLoading(context: Context) {
    // Same cast rule as showLoading; callers check is WanActivity before calling.
    val activity = context as WanActivity<*>?
    activity?.hideLoadingDialog()
}

/**
 * The response body as a BaseResult whose data is decoded as T; data that does not decode as T
 * stays unset.
 */
private inline fun <reified T> RxObservable<String>.toResult(): RxObservable<BaseResult<T>> = map { body ->
    val parsed = PresenterUtils.onMapResult<T>(body).second
    // Code and message are always copied. Data is copied only when the reified is T check passes
    // at runtime, so a VipUserBean request whose data parses as something else ends up with null
    // data.
    val result = BaseResult<T>()
    result.code = parsed.code
    result.message = parsed.message
    if (parsed.data is T) result.data = parsed.data as T
    result
}

/**
 * The response body as a BaseResult whose data is decoded as a list of T.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> RxObservable<String>.toListResult(): RxObservable<BaseResult<List<T>>> = map { body ->
    val parsed = PresenterUtils.onMapResultList<T, List<T>>(body).second
    // The is List check looks only at the container, not at the elements. A list holding the wrong
    // element type passes, and the error shows up later on element access, such as reading
    // periodId after lastOrNull().
    val result = BaseResult<List<T>>()
    result.code = parsed.code
    result.message = parsed.message
    if (parsed.data is List<*>) result.data = parsed.data as List<T>
    result
}
