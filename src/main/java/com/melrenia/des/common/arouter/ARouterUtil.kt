/*
 * Turns feature requests into ARouter path navigations or provider lookups, and picks the path
 * from an app type derived from the running package name. Many methods branch on getAppType, so a
 * new flavour needs a package mapping there plus a branch in each when that should differ.
 * Provider getters navigate to a path and cast the result with as?, returning null when nothing of
 * the expected type is registered there. Account cancellation and map navigation are Activity
 * extensions because they show dialogs or popups and start intents themselves.
 */
package com.melrenia.des.common.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogMapBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.CancelCountActivity
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.getHttpUserService
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.MapItemBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.sp
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.dialog.ToastDialog
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import com.melrenia.des.utils.MessageEvent

object ARouterUtil{

    /* 跳转直播 */
    fun toLiveActivity(liveConfigId: String, source: Int = 0, router: String = "{}") {
        // The stop-play event is posted first, whichever live screen is chosen.
        eventPost(MessageEvent.MSG_TO_STOP_PLAY_U)
        // isProfess picks between two live screens, but both get the same three extras (live_ID,
        // live_router, source), so either receiver reads the same keys. The router default "{}" is
        // an empty JSON object string.
        if(isProfess()) {
            ARouter.getInstance().build("/live/PLiveActivity").withString("live_ID", liveConfigId)
                .withString("live_router", router)
                .withInt("source", source).navigation()
        }else{
            ARouter.getInstance().build("/live/ULiveActivity").withString("live_ID", liveConfigId)
                .withString("live_router", router)
                .withInt("source", source).navigation()
        }
    }

    /* 跳转登录页面 */
    fun toLoginActivity(context: Activity? = null, source: Int = 0) {
        LogUtils.logd("toLoginActivity")
        // Any source other than 6666 clears the stored routerBean before login starts. With 6666
        // it is left as it is.
        if (source != 6666) {
            BaseApplication.instance.routerBean = null
        }
        // Types 1 and 4 try the authorization provider first, which falls back to toLogin when
        // none is registered. Types 2 and 5 go straight to toLogin.
        when (getAppType()) {
            1 ->toAuthLogin(context, source)
            2, 5 -> toLogin(context, source)
            4 ->toAuthLogin(context, source)
            else -> toLogin(context, source)
        }
    }

    /**
     * 首页
     */
    fun toMainActivity(source: Int = 0, deeplinkPath: String? = null, describe_id: String? = null, describe_pos: Int = -1) {
        LogUtils.logd("openMainActivity extra=$deeplinkPath")
        // Each app type opens its own main screen with the source, push id and deeplink extras,
        // where null strings are passed through getEmpty. Type 3 gets no tab position, and types 1
        // and 4 get no intent flags. Example: openTab(2, 3) under type 2 goes to /p/Main with
        // key_main_position 3.
        when (getAppType()) {
            1, 4 -> ARouter.getInstance().build("/main/Main")
                .withInt("key_source_main", source)
                .withString("key_push",describe_id.getEmpty())
                .withInt("key_main_position",describe_pos)
                .withString("key_bookad_main",deeplinkPath.getEmpty())
                .navigation()
            // NEW_TASK with CLEAR_TOP lets this start outside an Activity context and clears
            // screens stacked above an existing main screen in that task.
            2, 5 ->ARouter.getInstance().build("/p/Main")
                .withInt("key_main_position",describe_pos)
                .withInt("key_source_main", source)
                .withString("key_bookad_main",deeplinkPath.getEmpty())
                .withString("key_push",describe_id.getEmpty())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
            3 ->ARouter.getInstance().build("/meditation/ActivityMain")
                .withInt("key_source_main", source)
                .withString("key_bookad_main",deeplinkPath.getEmpty())
                .withString("key_push",describe_id.getEmpty())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
            else -> {
            }
        }
    }

    /** 跳转测试页面 */
    fun toTestPage() {
        ARouter.getInstance().build("/mylib/test").navigation()
    }

    /** 获取冥想模块Provider */
    fun getMedicationProvider() = ARouter.getInstance().build("/meditation/Open").navigation() as? MedicationProvider

    /**
     * Posts the splash-finish event, then opens phone-number login: the meditation module's screen
     * for type 3, or the shared login module's screen otherwise. source is passed as
     * key_source_login.
     */
    fun toLoginMobile(source:Int) {
        eventPost(MessageEvent.MSG_LOGIN_FINISH_SPLASH)
        if (getAppType() == 3) {
            ARouter.getInstance().build("/meditation/Logingmobile").withInt("key_source_login",source).navigation()
        }else{
            ARouter.getInstance().build("/login/Logingmobile").withInt("key_source_login",source).navigation()
        }
    }

    /** 跳转消息页面 */
    fun toLoginMsg() {
        ARouter.getInstance().build("/login/mymsg").navigation()
    }

    /** 跳转Login页面 */
    fun toLogin(activity: Activity?, source: Int) {
        // Types 2 and 5 prefer quick login when a non-empty value is stored under
        // spf_biometric_userkey. Without one, type 2 goes to phone login, while type 5 first tries
        // the authorization provider and only then phone login.
        when (getAppType()) {
            1, 4 -> ARouter.getInstance().build("/login/loginwechat").withInt("key_source_login",source).navigation()
            2 -> {
                // getStringOrNull allows a missing key, and isNullOrEmpty treats null and an empty
                // value alike.
                val jpushKey:CharSequence? = getSpf().getStringOrNull("spf_biometric_userkey")
                if(!jpushKey.isNullOrEmpty()){
                    eventPost(MessageEvent.MSG_LOGIN_FINISH_SPLASH)
                    ARouter.getInstance().build("/login/ActivityQuickLogin").withInt("key_source_login",source).navigation()
                }else{ //没有信息
                    toLoginMobile(source)
                }
            }
            3 -> {
                ARouter.getInstance().build("/meditation/WechatActivity").withInt("key_source_login",source).navigation()
            }
            5 -> {
                val jpushKey:CharSequence? = getSpf().getStringOrNull("spf_biometric_userkey")
                if(!jpushKey.isNullOrEmpty()){
                    eventPost(MessageEvent.MSG_LOGIN_FINISH_SPLASH)
                    ARouter.getInstance().build("/login/ActivityQuickLogin").withInt("key_source_login",source).navigation()
                }else{ //没有信息
                    // navigation() on a provider path returns an object. The is check covers a
                    // missing or different provider and also smart-casts for startLogin.
                    val aliProvider = ARouter.getInstance().build("/login/AuthLogin").navigation()
                    if (aliProvider is ALiLoginProvider) {
                        aliProvider.startLogin(activity, source)
                    }else{
                        toLoginMobile(source)
                    }
                }
            }
            else -> {
            }
        }
    }

    /** 授权一键登录 */
    fun toAuthLogin(activity: Activity?, source: Int) {
        // Falls back to toLogin when no ALiLoginProvider is found. toLogin never calls
        // toAuthLogin, so the two cannot loop.
        val aliProvider = ARouter.getInstance().build("/login/AuthLogin").navigation()
        if (aliProvider is ALiLoginProvider) {
            aliProvider.startLogin(activity, source)
        }else{
            toLogin(activity, source)
        }
    }

    /** 获取阿里授权登录 */
    fun getAliLoginProvider() = ARouter.getInstance().build("/login/AuthLogin").navigation() as? ALiLoginProvider

    /** 获取微信分享 */
    fun getLoginByALiProvider():LoginByALiProvider?{
        // The as? cast applies to the whole when result. A null branch, or an object of another
        // type, yields null.
        return when(getAppType()) {
            1, 2 -> ARouter.getInstance().build("/common/WzhLogin").navigation()
            3 -> ARouter.getInstance().build("/meditation/wechatshare").navigation()
            4, 5 ->ARouter.getInstance().build("/common/WzhLogin").navigation()
            else -> null
        } as? LoginByALiProvider
    }

    /** 打开资源下载 */
    fun toDownload() {
        ARouter.getInstance().build("/main/down").withInt("type", 2).navigation()
    }

    /** 获取直播Provider */
    fun getLiveProvider() = ARouter.getInstance().build("/live/provider").navigation() as? LiveProvider

    /** 获取Provider */
    fun getChatProvider() = ARouter.getInstance().build("/common/ChatProvider").navigation() as? ChatProvider
    /** 获取WzhProvider */
    fun getWzhProvider() = ARouter.getInstance().build("/main/wzh").navigation() as? WzhProvider

    /** 跳转 健康 */
    fun openHealthyPlay(aRouterBean: JsCallPlayBean,source:Int=0){
        // The source is written under the key soure, so the receiving screen has to read that
        // exact key.
        ARouter.getInstance().build("/main/HealtyPlay")
            .withParcelable("key_default_play",aRouterBean)
            .withInt("soure",source)
            .navigation()
    }
    /** 跳转 视频播放页 */
    fun openVideoPlay(videoId: ARouterParamBean){
        // The bean travels as a Serializable extra under jsCallOpenVideo.
        ARouter.getInstance().build("/main/VideoPlayVActivity")
            .withSerializable("jsCallOpenVideo",videoId)
            .navigation()
    }

    /** 打开首页的某个tab */
    fun openTab(source: Int, position: Int) = toMainActivity(source, describe_pos = position)

    /** 打开首页，再由首页处理路由 */
    fun openPage(source: Int, href: String?) = toMainActivity(source, deeplinkPath = href)

    /** 打开首页，再由首页处理路由 */
    fun openRoute(source: Int = 0, url: String?) = toMainActivity(source, deeplinkPath = url)

    /** 跳转 训练播放 */
    fun openJsPlay(bean: JsCallPlayBean) = openHealthyPlay(bean)

    /** 用户协议 */
    fun toUserAgreement(context: Context?) = "${ApiH5.hostH5}${ApiH5.userAgreementSuffix}".jumpUrlWeb(context)

    /** 隐私政策 */
    fun toPrivacyPolicy(context: Context?) = "${ApiH5.hostH5}${ApiH5.privacyPolicySuffix}".jumpUrlWeb(context)

    /** 打开Web */
    fun openH5(h5ParamBean: H5ParamBean) {
        // A URL containing meditation/index.html is forced to immersive 1 and bgcolor 0 before any
        // routing. A null url gives a null Boolean, which goes through toBooleanNonNull.
        if (h5ParamBean.url?.contains("meditation/index.html").toBooleanNonNull()){
            h5ParamBean.immersive=1
            h5ParamBean.bgcolor=0
        }
        if(h5ParamBean.immersive==1){
        }
        // With mode set, every page goes to /mylib/tran_web whatever the app type. Otherwise the
        // route depends on the type: type 1 splits meditation pages from /main/Web, types 2 and 5
        // use /p/PWeb, and type 3 always uses the meditation web view.
        if(h5ParamBean.mode){
            ARouter.getInstance().build("/mylib/tran_web")
                .withSerializable("intent_param", h5ParamBean).navigation()
        }else{
            when(getAppType()) {
                1 -> {
                    if(h5ParamBean.url?.contains("meditation/index.html").toBooleanNonNull()){
                        ARouter.getInstance().build("/meditation/webview")
                            .withSerializable("intent_param", h5ParamBean).navigation()
                    }else{
                        ARouter.getInstance().build("/main/Web")
                            .withSerializable("intent_param", h5ParamBean).navigation()
                    }
                }
                2, 5 -> ARouter.getInstance().build("/p/PWeb")
                    .withSerializable("intent_param", h5ParamBean).navigation()
                3 -> ARouter.getInstance().build("/meditation/webview")
                    .withSerializable("intent_param", h5ParamBean).navigation()
                else -> ARouter.getInstance().build("/main/Web")
                    .withSerializable("intent_param", h5ParamBean).navigation()
            }
        }
    }

    /** 跳转聊天 */
    fun toChat(bean: OrderInfoBean?) {
        // Types 4 and 5 open TChatActivity and all other types open ChatActivity. The order bean
        // is sent as a JSON string built by toJson, not as a Parcelable.
        when (getAppType()) {
            4 ->{
                ARouter.getInstance().build("/chat/TChatActivity")
                    .withString("orderInfoBean", toJson(bean)).navigation()
            }
            5 ->{
                ARouter.getInstance().build("/chat/TChatActivity")
                    .withString("orderInfoBean", toJson(bean)).navigation()
            }
            else -> {
                ARouter.getInstance().build("/chat/ChatActivity").withString("orderInfoBean", toJson(bean)).navigation()
            }
        }
    }

    /** 绑定手机 */
    fun toBindPhone(activity: Activity,source:Int) {
        // navigation(activity, source) uses source as the request code, so the result returns to
        // this activity's onActivityResult.
        ARouter.getInstance().build("/login/bindPhone").navigation(activity, source)
    }

    /** 注销账号 */
    fun WanActivity<*>.toCancelAccount() {
        // The cached mobile number is read once and decides the path. With no number, cancellation
        // is requested directly here; with a number, the user goes to CancelCountActivity.
        val cachedUser = UserInfoStore.instance.cachedUser
        val phone = cachedUser?.mobile
        // The confirm button label changes with whether a phone number is bound.
        val btContent = if (phone.isNullOrEmpty()) "注销" else "去注销"
        val alertDialog = DefaultDialog(this@toCancelAccount).setContent("注销后，将删除您的账号信息\n是否确认注销？",
            btContent,
            textColor = Color.RED,
            onClick = {
                if (it) {
                    if (phone.isNullOrEmpty()) {
                        val params = HashMap<String, String>()
                        // The state shown here is cleared by showLoading(), which puts the content
                        // back, in both the success and the error callback.
                        this@toCancelAccount.showMessage("")
                        // Sends an empty parameter map. The request runs on the io scheduler, and
                        // both callbacks run on the main thread so they can touch the UI.
                        getHttpUserService().cancelAccount(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                this@toCancelAccount.showLoading()
                                // After success the session is logged out with false. A
                                // professional build then routes to login, and only after that
                                // does this activity finish.
                                logout(false)
                                if (isProfess()) {
                                    toLoginActivity(this@toCancelAccount)
                                }
                                this@toCancelAccount.finish()
                            },{
                                // On failure the activity stays open and the user only sees a
                                // retry toast.
                                this@toCancelAccount.showLoading()
                                it.printStackTrace()
                                ToastDialog.show("注销失败，请稍后重试")
                            })
                    } else {
                        this@toCancelAccount.startActivity(Intent(this@toCancelAccount, CancelCountActivity::class.java))
                    }
                }
            })
        alertDialog.show()
    }
    /**
     * The JvmName stops this member from clashing with the extension above, which also compiles to
     * toCancelAccount taking a WanActivity.
     */
    @JvmName("toCancelAccountOf")
    fun toCancelAccount(activity: WanActivity<*>) = activity.toCancelAccount()

    /** 注销账号，设置页的账号入口 */
    fun aliPromotionNew(activity: WanActivity<*>) = activity.toCancelAccount()

    /** 跳转到草稿 */
    fun toDraft() {
        ARouter.getInstance().build("/community/draft").navigation()
    }

    /**
     * post is sent as a string extra and source as the request code, so the result returns to the
     * given activity; the question and think routes below work the same way.
     */
    fun toAnswer(activity: Activity,post:String,source: Int){
        ARouter.getInstance().build("/community/answer").withString("post",post).navigation(activity,source)
    }

    fun toQuestion(activity: Activity,post:String,source: Int){
        ARouter.getInstance().build("/community/question").withString("post",post).navigation(activity,source)
    }

    fun toThink(activity: Activity,post:String,source: Int){
        ARouter.getInstance().build("/community/think").withString("post",post).navigation(activity,source)
    }
    /** 获取社区 */
    fun getCommunityProvider() = ARouter.getInstance().build("/community/community").navigation() as? CommunityProvider
    /** 获取Mqtt */
    fun getMqttProvider() = ARouter.getInstance().build("/mqtt/mqttImpl").navigation() as? MqttProvider
    /** 获取MqttService */
    fun getMqttServiceProvider():MqttServiceProvider?{
        // Types 1 and 2 share the mylib service, and types 4 and 5 share the commontalk one. Type
        // 3 returns null without a lookup.
        return when(getAppType()) {
            1 -> ARouter.getInstance().build("/mylib/mqttservice").navigation()
            2 -> ARouter.getInstance().build("/mylib/mqttservice").navigation()
            3 -> null
            4 -> ARouter.getInstance().build("/commontalk/mqttservicetalk").navigation()
            5 -> ARouter.getInstance().build("/commontalk/mqttservicetalk").navigation()
            else -> null
        } as? MqttServiceProvider
    }
    /** 跳转到设置 */
    fun toSetting() {
        // Each type has its own settings screen, and type 5 reuses type 2's.
        when (getAppType()) {
            1 -> ARouter.getInstance().build("/login/set").navigation()
            2, 5 -> ARouter.getInstance().build("/login/set_P").navigation()
            3 -> ARouter.getInstance().build("/meditation/SET").navigation()
            else -> ARouter.getInstance().build("/login/set").navigation()
        }
    }

    /** 跳转学习记录，未登录先去登录 */
    fun toStudyRecord(activity: Activity?) {
        // Without a login, this runs the full login flow with source 0, which also clears the
        // stored routerBean.
        if (isLogin()) {
            ARouter.getInstance().build("/main/StudyRecordActivity").navigation()
        } else {
            toLoginActivity(activity)
        }
    }

    /** 获取APP信息 */
    fun getRouterConfig() = when (getAppType()) {
        // Types 2 and 5 share the /p config, type 3 has its own, and types 1 and 4 use the main
        // one.
        1 -> ARouter.getInstance().build("/main/UConfig").navigation()
        2, 5 -> ARouter.getInstance().build("/p/PConfig").navigation()
        3 -> ARouter.getInstance().build("/meditation/MConfig").navigation()
        else-> ARouter.getInstance().build("/main/UConfig").navigation()
    } as? RouterConfig

    /** 获取App的版本名字 */
    fun getVersionName(): String {
        val routerConfig = getRouterConfig()
        // getVersion yields a pair whose second value is the name. A missing config or pair falls
        // through to getEmpty.
        return routerConfig?.getVersion()?.second.getEmpty()
    }

    /** 获取App的版本Code */
    fun getVersionCode(): Int {
        val routerConfig = getRouterConfig()
        // The first value of the same pair is the code, converted with toIntOrZero when it is
        // missing.
        return routerConfig?.getVersion()?.first.toIntOrZero()
    }

    fun getImProvider() = ARouter.getInstance().build("/chat/ImProvider").navigation() as? ImProvider

    fun String.resolveUrl():String{
        // Any value starting with http in any case is returned unchanged; this also covers https.
        // Otherwise one leading slash is dropped before HOST_H5 is prefixed. Example: "/a/b" and
        // "a/b" both become HOST_H5 + "a/b".
        return if (this.startsWith("http",true)){
            this
        }else if(this.startsWith("/",true)){
            ApiH5.HOST_H5+this.substring(1)
        }else{
            ApiH5.HOST_H5+this
        }
    }

    /**
     * The JvmName keeps this member separate on the JVM from the String extension of the same
     * name.
     */
    @JvmName("resolveUrlOf")
    fun resolveUrl(url: String) = url.resolveUrl()

    /**
     * 1:[com.brivonia.wzhxl] 及其他包名
     * 2:[com.brivonia.wzhprofessional]:专业版
     * 3:[com.brivonia.meditation]:冥想
     * 4:[com.brivonia.talk]
     * 5:[com.brivonia.listener]
     */
    fun getAppType():Int{
        // Any package name not listed maps to 1, the same type as the first package.
        return when(BaseApplication.instance.packageName) {
            "com.brivonia.wzhxl" -> 1
            "com.brivonia.wzhprofessional" -> 2
            "com.brivonia.meditation" -> 3
            "com.brivonia.talk" -> 4
            "com.brivonia.listener" -> 5
            else -> 1
        }
    }

    /**
     * Builds a route URI for the chosen map item and starts it with an explicit package. A missing
     * app leads to the market listing for the first option, or to a toast for the other two.
     */
    private fun Activity.startMapNavigation(
        item: MultiItemEntity,
        isAmapInstalled: Boolean,
        la: String?,
        lo: String?,
        name: String?,
        popupWindow: BasePopupWindow?,
        isBaiduInstalled: Boolean,
        isTencentInstalled: Boolean,
        webUrl: String?
    ) {
        // 启动
        val uri = StringBuffer()
        // The intent is prepared up front, but it is started below only if a branch filled uri.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Only MapItemBean carries mapName. Any other MultiItemEntity matches no branch, leaves uri
        // empty, and nothing starts.
        when ((item as? MapItemBean)?.mapName) {
            "高德地图" ->
                //noinspection SpellCheckingInspection
                if (isAmapInstalled) {
                    // Coordinates are inserted as given without encoding. dname is appended only
                    // when a name exists.
                    uri.append("amapuri://route/plan/?sourceApplication=wzhxl")
                        .append("&dlat=$la&dlon=$lo&dev=0&t=0")
                    if (!name.isNullOrEmpty()) {
                        //终点名称
                        uri.append("&dname=$name")
                    }
                    intent.setPackage("com.autonavi.minimap")
                } else {
                    // The popup is dismissed before leaving for the store. If no store handles the
                    // market URI, startActivity throws and the toast is shown instead.
                    try {
                        popupWindow?.dismiss()
                        val marketIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.autonavi.minimap"))
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(marketIntent)
                    } catch (e: Exception) {
                        ToastDialog.show("您的手机没有安装应用市场")
                        e.printStackTrace()
                    }
                }
            "百度地图" ->
                if (isBaiduInstalled) {
                    // src is this app's package name, and coord_type gcj02 declares the coordinate
                    // system of la and lo. With a name, the destination takes the form
                    // name:NAME|la,lo.
                    uri.append("baidumap://map/direction?mode=driving&coord_type=gcj02&src=" + packageName)
                    if (name.isNullOrEmpty()) {
                        uri.append("&destination=$la,$lo")
                    } else {
                        uri.append("&destination=name:$name|$la,$lo")
                    }
                    intent.setPackage("com.baidu.BaiduMap")
                } else {  // 未安装
                    ToastDialog.show("未安装百度地图")
                }
            "腾讯地图" ->
                if (isTencentInstalled) {
                    // tocoord takes la,lo in that order, and to is added only when a name exists.
                    uri.append("qqmap://map/routeplan?type=drive")
                        .append("&tocoord=$la,$lo")
                    if (!name.isNullOrEmpty()) {
                        //终点名称
                        uri.append("&to=$name")
                    }
                    intent.setPackage("com.tencent.map")
                } else {  // 未安装
                    ToastDialog.show("未安装腾讯地图")
                }
            "浏览器打开" ->open(la,lo,name)
        }
        // Only a branch that built a URI starts here. If starting fails, for example because no
        // activity matches, the error is toasted and the browser route is tried instead.
        try {
            if (uri.isNotEmpty()) {
                popupWindow?.dismiss()
                intent.data = Uri.parse(uri.toString())
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.toastException("地图出错")
            open(la,lo,name)
        }
    }

    private fun Activity.open(
        la: String?,
        lo: String?,
        name: String?
    ){
        // Only the name is URI-encoded. Example: la 30.1, lo 120.2 and name "A B" give
        // tocoord=30.1,120.2&to=A%20B.
        val preUrl = "https://apis.map.qq.com/uri/v1/routeplan?type=drive&tocoord=$la,$lo"
        val webUrl = if (!name.isNullOrEmpty()) {
            "$preUrl&to=${Uri.encode(name)}"
        }else preUrl
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(webUrl)
        // Checking resolveActivity first avoids ActivityNotFoundException. The chooser then lets
        // the user pick which browser opens the link.
        if (intent.resolveActivity(packageManager) != null) {//可以接收
            intent.resolveActivity(packageManager)
            startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            ToastDialog.show("未安装浏览器应用")
        }
    }

    /**
     * The list holds only installed map apps. With none installed it instead holds the first map
     * item with an install hint plus a browser item, so it is never empty when shown.
     */
    fun Activity.toMapApp(la:String?,lo:String?,name:String?,wb:String?){
        val isAmapInstalled = SystemUtil.isAppInstall("com.autonavi.minimap")
        val isBaiduInstalled = SystemUtil.isAppInstall("com.baidu.BaiduMap")
        val isTencentInstalled = SystemUtil.isAppInstall("com.tencent.map")
        val list = mutableListOf<MultiItemEntity>()
        val aMap = MapItemBean().apply {
            mapName = "高德地图"
        }
        if (isAmapInstalled)
            list.add(aMap)
        if (isBaiduInstalled)
            list.add(MapItemBean().apply {
                mapName = "百度地图"
            })
        if (isTencentInstalled)
            list.add(MapItemBean().apply {
                mapName = "腾讯地图"
            })
        // Reusing aMap here adds the hint to the same object that a first-app install would have
        // put in the list.
        if (list.size == 0) {
            aMap.tips = "（去安装此地图导航更准确）"
            list.add(aMap)
            list.add(MapItemBean().apply {
                mapName = "浏览器打开"
                tips = "（不推荐使用）"
            })
        }
        // Example: with exactly one app installed, that item starts at once with a null popup. Two
        // or more apps, or the fallback pair, show the bottom popup.
        if (list.size == 1) {
            // 只有一个选项，不用弹窗了，直接走快捷方式
            startMapNavigation(list.single(), isAmapInstalled,la,lo,name,null, isBaiduInstalled, isTencentInstalled,wb)
        } else {
            val popMap = createPop(R.layout.dialog_map, false) { view, pop ->
                if (view != null) {
                    DialogMapBinding.bind(view).run {
                        rvMapList.layoutManager = LinearLayoutManager(this@toMapApp)
                        rvMapList.setHasFixedSize(true)
                        rvMapList.toSolidColor(Color.WHITE, this@toMapApp.dip(10))
                        tvMapCancel.toSolidColor(Color.WHITE, this@toMapApp.dip(10))
                        tvMapCancel.setOnClickListener {
                            pop.dismiss()
                        }
                        val adapter = createAdapter<MapItemBean>(R.layout.item_map_text) { _, item, v ->
                            val ssb = SpannableStringBuilder()
                            ssb.append(item.mapName)
                            // Tips are appended after the name, and both spans start where the
                            // name ends. The name keeps the default style while the tips get 10sp
                            // and the sub-text colour.
                            if (!item.tips.isNullOrEmpty()) {
                                val foreColor =
                                    ForegroundColorSpan(this@toMapApp.colorRes(R.color.text_sub_main))
                                val beginIndex = ssb.length
                                val sizeSpan = AbsoluteSizeSpan(this@toMapApp.sp(10))
                                val sizeIndex = ssb.length
                                ssb.append(item.tips)
                                ssb.setSpan(sizeSpan, sizeIndex, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                ssb.setSpan(foreColor, beginIndex, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            v.findViewById<TextView>(R.id.tv_map_name).text = SpannedString(ssb)
                        }
                        rvMapList.adapter = adapter
                        @Suppress("UNCHECKED_CAST")
                        adapter.setNewData(list as List<MapItemBean>)
                        // The popup is passed along so startMapNavigation can dismiss it before
                        // starting another app.
                        adapter.setOnItemClickListener { _, _, position ->
                            startMapNavigation(list[position], isAmapInstalled, la,lo,name,pop, isBaiduInstalled, isTencentInstalled,wb)
                        }
                    }
                }
            }
            popMap.showBottom()
        }
    }

    /** For callers that reach the object as ARouterUtil.instance, and property forms of the getters. */
    val instance get() = this
    /**
     * These properties delegate to the getters, so each read does a fresh ARouter lookup. The
     * JvmName avoids a JVM clash between a property getter and the function of the same name.
     */
    @get:JvmName("imProviderOf") val imProvider get() = getImProvider()
    @get:JvmName("routerConfigOf") val routerConfig get() = getRouterConfig()
    val aLiLoginProvider get() = getAliLoginProvider()
    val mqProvider get() = getMqttProvider()
    @get:JvmName("versionCodeOf") val versionCode get() = getVersionCode()
    @get:JvmName("versionNameOf") val versionName get() = getVersionName()
    @get:JvmName("appTypeOf") val appType get() = getAppType()
    /**
     * appVersionCode, getAppVersion and getType are plain aliases for the version and type
     * getters.
     */
    val appVersionCode get() = getVersionCode()
    fun getAppVersion() = getVersionName()
    fun getType() = getAppType()
}
