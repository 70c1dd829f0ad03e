/*
 * Hosts an H5 page in an AgentWeb WebView and links it to native features: playback status, the
 * app rating popup, WeChat and Alipay payment, tab bar colour and audio-cache checks. The page
 * calls JsBridge methods through the "android" JavaScript object. Each method parses a JsCallBean
 * whose params string holds a second JSON object, acts on it, and usually answers through callJs
 * with that same callback. Work that touches views moves to the UI thread with runOnUiThread, and
 * payment results are posted to handler as messages with what = 1. Playback observation starts
 * with addObserverType(1) and stops with type 2, and onDestroy removes the download observers held
 * in observerMap.
 */
package com.brivonia.meditation.h5

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brivonia.meditation.ColorRes2
import com.brivonia.meditation.IdRes
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.util.checkToMainTab
import com.melrenia.des.base.AgentWebFragment
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPayBean
import com.melrenia.des.common.model.JsPayStateBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.web.H5AgentWebSettings
import com.melrenia.des.utils.GsonUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.eventPostMainPage
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.isExist
import com.melrenia.des.utils.showCommitPop
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.views.MyNestedScrollWebView

class MH5Fragment : AgentWebFragment<MH5Presenter>(), MH5View {

    companion object {
        /**
         * Stores the H5ParamBean as a Serializable argument under "intent_param", so it is kept
         * when the fragment is recreated.
         */
        fun newInstance(h5ParamBean: H5ParamBean): MH5Fragment {
            val fragment = MH5Fragment()
            val data = Bundle()
            data.putSerializable("intent_param", h5ParamBean)
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Type 1 registers this fragment with ManagePlay and refreshes it at once, so the page gets
     * the current state straight away. Type 2 unregisters it. Other types reach only the
     * superclass.
     */
    override fun addObserverType(type: Int) {
        super.addObserverType(type)
        when (type) {
            1 -> {
                ManagePlay.addObserver(this)
                ManagePlay.refresh()
            }
            2 -> ManagePlay.removeObserver(this)
        }
    }

    /**
     * checkToMainTab gives a tab index of 0 or more for URLs that belong to a main tab. Such a URL
     * opens MeMainActivity, posts that index and returns true, so the WebView does not load it.
     * Any other URL is left to the superclass.
     */
    override fun isMainPageUrl(url: String?): Boolean {
        val index = url.checkToMainTab()
        if (index >= 0) {
            hostActivity?.let { it.startActivity(Intent(it, MeMainActivity::class.java)) }
            eventPostMainPage(index)
            return true
        } else {
            return super.isMainPageUrl(url)
        }
    }

    override fun scheduleReload(orgUrl: String?) {
        super.scheduleReload(orgUrl)
        // Also redraws the host's tabs, but only when the fragment sits in MeMainActivity.
        if (hostActivity is MeMainActivity) {
            (hostActivity as MeMainActivity).refreshTabs()
        }
    }

    override fun onShareShow(
        onShareClickListener: ((Int) -> Unit)?
    ) {
        // Share options come from the params of the pending JS callback. When there is no pending
        // callback they are null.
        val jsCallParamsBean =
            pendingCallBack?.params?.fromJson(JsCallParamsBean::class.java)
        // Nothing is shown when shareBean or the provider is null. With no host activity, the
        // elvis return leaves onShareShow entirely.
        shareBean?.apply {
            ARouterUtil.getLoginByALiProvider()?.shareWechatDialog(
                this,
                hostActivity ?: return,
                jsCallParamsBean
            ) {
                onShareClickListener?.invoke(it)
                // After choice 3 the navigation bar is hidden again. Failures from ImmersionBar
                // are ignored.
                if (it == 3) {
                    try {
                        hostActivity?.let {
                            ImmersionBar.with(it, false)
                                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                .init()
                        }

                    } catch (e: Exception) {

                    }

                }
            }
        }
    }

    override fun getAgentWeb(
        view: ViewGroup?,
        settiings: H5AgentWebSettings,
        client: WebViewClient,
        mWebChromeClient: WebChromeClient
    ): AgentWeb? {
        // Without a parent view no AgentWeb is built and null is returned. The hostActivity!!
        // below means the fragment must be attached when this runs.
        val parent = view ?: return null
        val pree = AgentWeb.with(this)
            .setAgentWebParent(parent, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setWebViewClient(client)
            .setWebView(MyNestedScrollWebView(hostActivity!!).apply {
                isTransitionGroup = true
                id = IdRes.webview_h5
            })
            .setWebChromeClient(mWebChromeClient)
            .setMainFrameErrorView(
                View.inflate(
                    context,
                    LayoutRes2.state_error_meditation,
                    null
                )
                    ?.run {
                        findViewById<TextView>(IdRes.tv_error_service)?.apply {
                            val strokeColor = Color.parseColor("#FF425375")
                            toSolidColor(
                                strokeColor,
                                parent.context.dip(12)
                            )
                        }
                        findViewById<TextView>(IdRes.tv_error_refresh)?.apply {
                            defaultGradBg()
                        }
                        // The service button opens an informational dialog with a single confirm
                        // label and an empty handler.
                        findViewById<TextView>(IdRes.tv_error_service).setOnClickListener {

                            hostActivity?.let {
                                DefaultDialog(
                                    it
                                )
                                    .setContent(
                                        "请确认wifi/4g处于开启状态，当前位置可联网",
                                        "知道了",
                                        null,
                                        true,
                                        null,
                                        null,
                                        null,
                                        false,
                                        0
                                    ) {
                                    }
                                    .show()
                            }
                        }

                        findViewById<TextView>(IdRes.tv_error_refresh).setOnClickListener {//刷新

                            // Refresh calls notifyLoginState(true) and does not reload the URL
                            // directly.
                            notifyLoginState(true)
                        }
                        this
                    })
            .setAgentWebWebSettings(settiings)
            .addJavascriptInterface("android", JsBridge())
            .createAgentWeb()
            .ready()
        return pree?.get()
    }


    inner class JsBridge : BaseJavaScriptinterface() {
        /**
         * 正在播放的声音状态回调给H5，被动监听
         */
        @JavascriptInterface
        fun wwyyMeditationPlayStatus(data: String) {
            LogUtils.logd("wwyyMeditationPlayStatus $loadedUrl  $data")
            LogUtils.logd("MSG_OBSERVER  H5$this")
            // The parsed callback is kept in openCallBack, so later playback changes can be sent
            // to the page and not just this first answer.
            openCallBack = GsonUtil.fromJson(data, JsCallBean::class.java)
            addObserverType(1)
            // Sends the state of ManagePlay.currentPeriod right away, without waiting for the next
            // playback change.
            reportPlayState(
                openCallBack,
                ManagePlay.currentPeriod
            )
        }

        /**
         * [H5] 弹出应用评价弹窗
         */
        @JavascriptInterface
        fun wwyyOpenGuideVote(params: String) {
            val jsCallback =
                params.fromJson(JsCallBean::class.java)
            hostActivity?.apply {
                // WebView calls JavascriptInterface methods on its own background thread, so the
                // popup is posted to the UI thread.
                runOnUiThread {
                    showCommitPop(hostActivity)
                }
            }

            // Answers the page straight away with an empty CallJsBean, whatever the user does in
            // the popup.
            this@MH5Fragment.callJs(jsCallback, CallJsBean(), true)
        }

        /**
         *  [微信/支付宝]发起支付
         */
        @JavascriptInterface
        fun wwyyPay(data: String) {
            LogUtils.logd("wwyyPay$data")
            // The outer JSON holds the callback, and its params string holds the payment fields.
            val bean =
                data.fromJson(JsCallBean::class.java)//任务参数对象
            val jsCallPayBean =
                bean?.params?.fromJson(JsCallPayBean::class.java)
            if (hostActivity == null) {
                return
            }
            // tradeType "8" builds a WeChat PayReq from mchPayApp. "9" passes the result string to
            // Alipay. Any other value, or unparsable input, does nothing, and the page gets no
            // answer.
            if (jsCallPayBean?.tradeType == "8") {
                jsCallPayBean.mchPayApp?.apply {
                    val iwxapi =
                        WXAPIFactory.createWXAPI(
                            hostActivity,
                            appid,
                            false
                        ) //初始化微信api
                    val request = PayReq() //调用微信支付的对象
                    request.appId = appid
                    request.partnerId = partnerid
                    request.prepayId = prepayid
                    request.packageValue = package_
                    request.nonceStr = noncestr
                    request.timeStamp = timestamp
                    request.sign = sign
                    // The whole raw request is carried in extData, so the WeChat result can be
                    // matched back to this call.
                    request.extData = data //保存完整数据，供回调使用
                    // Without the WeChat app nothing is sent, and the page is told it is unpaid.
                    if (!iwxapi.sendReq(request)) {
                        handler?.sendMessage(Message.obtain(handler, 1, JsPayStateBean().apply {
                            jsPaypay = jsCallPayBean
                            jsCallBean = bean
                        }))
                    }
                }
            } else if (jsCallPayBean?.tradeType == "9") {
                // Alipay's payV2 blocks until payment ends, so it runs on a new thread. The
                // outcome goes back through handler as what = 1, and map holds the SDK result, or
                // null after an exception.
                Thread(
                    Runnable {
                        // An Alipay SDK that fails (no app, no server) leaves the order unpaid.
                        val result = try {
                            PayTask(hostActivity).payV2(jsCallPayBean?.result, true)
                        } catch (e: Exception) {
                            LogUtils.logd("wwyyPay $e")
                            null
                        }
                        val msg = Message()
                        msg.what = 1
                        msg.obj = JsPayStateBean().apply {
                            jsPaypay = jsCallPayBean
                            jsCallBean = bean
                            map = result
                        }
                        handler?.sendMessage(msg)
                    }).start()
            }
        }


        /**
         * H5动态设置Tabbar wwyySetTabBar
         */
        @JavascriptInterface
        fun wwyySetTabBar(params: String) {
            LogUtils.logd("wwyySetTabBar $params")
            val jsCallback = params.fromJson(
                JsCallBean::class.java
            )
            // The second parse calls fromJson on a nullable params string.
            val jsCallParamsBean: JsCallParamsBean? = jsCallback?.params.fromJson(
                JsCallParamsBean::class.java
            )
            updateTabBar(jsCallParamsBean)
            this@MH5Fragment.callJs(jsCallback, CallJsBean(), true)
        }

        /**
         * 检查冥想音频是否已缓存 wwyyCheckMeditationAudioCache
         */
        @JavascriptInterface
        fun wwyyCheckMeditationAudioCache(params: String) {
            LogUtils.logd("wwyyCheckMeditationAudioCache $params")
            val jsCallback = params.fromJson(JsCallBean::class.java)
            val p = jsCallback?.params?.fromJson(JsCallParamsBean::class.java)
            // periodId is checked only when present. A missing id leaves null, which
            // toBooleanNonNull turns into the flag.
            val isExist = p?.periodId?.let { it.isExist() }.toBooleanNonNull()
            if (isExist) {
                // The two branches differ only in available. For example, a cached periodId "p1"
                // answers {periodId "p1", available true}.
                val jsCallBean = CallJsBean()
                jsCallBean.periodId = p?.periodId
                jsCallBean.available = true
                this@MH5Fragment.callJs(jsCallback, jsCallBean, true)
            } else {
                val jsCallBean = CallJsBean()
                jsCallBean.periodId = p?.periodId
                jsCallBean.available = false
                this@MH5Fragment.callJs(jsCallback, jsCallBean, true)
            }
        }
    }

    /**
     * Returns a new JsBridge, a separate instance from the one registered in getAgentWeb.
     */
    override fun createJsBridge(): JsBridge {
        return JsBridge()
    }

    override fun onUserInfoReceived(userInfoBean: UserInfoBean?) {
        // The stored backCallBack is told of success first. Then the user sees a message, the
        // login is posted as an event, and the page state is refreshed.
        callJs(backCallBack, CallJsBean(), true)
        showError("登录成功")
        eventPostLogin(userInfoBean)
        notifyLoginState(true)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 130 answers pageCallBack and 140 answers toastCallBack. On RESULT_OK the
        // "result" extra is placed in a JSON-like string. For example, result {"a":1} gives
        // {message:"成功","data":{"a":1}}. A missing extra gives "data":null. Any other result code
        // reports false with no payload.
        when (requestCode) {
            130 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bean =
                        "{message:\"成功\",\"data\":${data?.getStringExtra("result")}}"
                    invokeCallback(
                        true,
                        pageCallBack, bean
                    )
                } else {
                    invokeCallback(
                        false,
                        pageCallBack, null
                    )
                }
            }
            140 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bean =
                        "{message:\"成功\",\"data\":${data?.getStringExtra("result")}}"
                    invokeCallback(
                        true,
                        toastCallBack, bean
                    )
                } else {
                    invokeCallback(
                        false,
                        toastCallBack, null
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each download observer created for the page is taken off ManageMeditationDownload, so
        // none stays registered after the fragment is destroyed.
        for ((_, value) in observerMap) {
            ManageMeditationDownload.removeObserver(value)
        }
    }

    override fun onResume() {
        // A callback still pending is answered with the default bean before the superclass
        // resumes.
        pendingCallBean?.apply {
            callJs(this, BaseH5Fragment2.defaultCallBean, true)
        }
        super.onResume()
        LogUtils.logd("H5  onResume")
        // isFullscreen is cleared only when addWidgetCallBack is set. Otherwise the flag stays as
        // it is.
        if (isFullscreen && addWidgetCallBack != null) {
            isFullscreen = false
        }
    }


    /**
     * Runs on the UI thread and does nothing without params or outside MeMainActivity. The tab
     * index comes from this page's baseUrl, not from the params, and only backgroundColor is
     * applied.
     */
    fun updateTabBar(jsCallParamsBean: JsCallParamsBean?) {
        hostActivity?.apply {
            runOnUiThread {
                jsCallParamsBean?.let {
                    if (hostActivity != null) {
                        if (hostActivity is MeMainActivity) {
                            baseUrl.checkToMainTab().apply {
                                (hostActivity as MeMainActivity).setTabColor(
                                    jsCallParamsBean?.backgroundColor,
                                    this
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createPresenter(): MH5Presenter {
        return MH5Presenter(this)
    }


    override fun loadPage(orgUrl: String) {
        super.loadPage(orgUrl)
        // The background colour is set after the superclass starts loading, and only while a host
        // activity exists.
        hostActivity?.apply {
            applyBackgroundColor(colorRes(this, ColorRes2.color_2b374f))
        }
    }
}
