/*
 * Sets up the push SDK and its notification channel, turns incoming push intents into AliPushBean
 * objects, and registers this device's push identifiers with the signed-in user on the server.
 * initSdk passes the application to PushServiceFactory.init, and the other methods then read the
 * cloud push service from that factory. Binding goes through bindPushWithRetry, which schedules
 * three timed attempts that share one BooleanRef, so a server success stops later attempts from
 * sending again. Identifiers passed in are saved to shared preferences and reused on later calls
 * that pass none.
 */
package com.melrenia.des.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.xiaomi.mipush.sdk.MiPushMessage
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.getHttpUserService
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.push.vivo.VivoPushRegister
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Flowable

object AliChannelUtils {

    private const val logTag="AliChannelUtils MYPUSH"

    private const val channelId="ali_push"

    fun getLogTag() = logTag

    fun initSdk() {
        PushServiceFactory.init(BaseApplication.getInstanceOrCreate())
    }

    /**
     * Creates the notification channel, sets the SDK log level and runs initDependencies, all
     * before registering with the cloud push service, whose callback only logs the outcome.
     */
    fun initPush() {
        createNotificationChannel()
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.setLogLevel(1)
        initDependencies()
        PushServiceFactory.getCloudPushService()?.register(
            BaseApplication.getInstanceOrCreate(),
            createCallback("initCloudChannel") { success, p0, p1 ->
                LogUtils.loge("$logTag initCloudChannel onSuccess $p0   $p1")
            }
        )
    }

    fun initDependencies() {
        ARouterUtil.getRouterConfig()?.clearCache()
        l3.a_2.a()
        VivoPushRegister.register(BaseApplication.getInstanceOrCreate())
    }

    fun getDeviceId(): String? {
        return PushServiceFactory.getCloudPushService()?.deviceId
    }

    /**
     * With bind true and a null bindData nothing happens. With bind false the device is unbound
     * whatever bindData holds.
     */
    fun bindAccount(bindData: String?, bind: Boolean = true) {
        if (bind) {
            bindData?.let {
                PushServiceFactory.getCloudPushService()?.bindAccount(
                    it,
                    createCallback("bindAccount") { _, _, _ -> }
                )
            }
        } else {
            PushServiceFactory.getCloudPushService()?.unbindAccount(
                createCallback("unbindAccount")
            )
        }
    }

    /**
     * After login: binds this device's push channel to the signed-in user on the server.
     */
    fun bindPushAccount() = bindPushWithRetry()

    fun bindAccount() = bindPushWithRetry()

    fun createChannels() = createNotificationChannel()

    fun registerPush() = initPush()

    /**
     * Wraps the optional lambda in a LoggingCallback, so every SDK result is logged under the
     * given tag even when no lambda is passed.
     */
    fun createCallback(
        tag: String = "createChannel",
        callback: ((Boolean, String?, String?) -> Unit)?=null
    ): CommonCallback {
        return LoggingCallback(tag, callback)
    }

    /**
     * Channels exist only from API 26, so older devices skip this. An existing channel with this
     * id makes the method return early, so repeated calls neither recreate it nor change its
     * settings.
     */
    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                BaseApplication.getInstanceOrCreate().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel(channelId)!=null){
                return
            }
            val notificationChannel =
                NotificationChannel(channelId, "推送通知", NotificationManager.IMPORTANCE_DEFAULT).apply {
                    description = "活动推送，信息推送等"
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    enableVibration(true)
                    vibrationPattern = longArrayOf(200, 200, 200, 200)
                    enableLights(true)
                }
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Logs each result and then forwards it to the lambda as (true, response, null) on success or
     * (false, p0, p1) on failure.
     */
    class LoggingCallback(
        private val tag: String,
        private val callback: ((Boolean, String?, String?) -> Unit)?
    ) : CommonCallback {

        override fun onSuccess(response: String?) {
            LogUtils.loge("${getLogTag()} $tag onSuccess p0=$response")
            callback?.invoke(true, response, null)
        }

        override fun onFailed(p0: String?, p1: String?) {
            LogUtils.loge("${getLogTag()} $tag onFailed p0=$p0--p1=$p1")
            callback?.invoke(false, p0, p1)
        }
    }

    /**
     * Looks for the payload in three places in turn: the plain extra, then the extra map of a
     * MiPushMessage under key_message, which replaces the first value even when its own is null,
     * then key_push. Returns null if all of them are empty.
     */
    fun parsePushIntent(intent: Intent?): AliPushBean? {
        var pushStr = intent?.getStringExtra(
            "wwyy"
        )
        if (intent?.hasExtra("key_message").toBooleanNonNull()) {
            val model = intent?.getSerializableExtra("key_message")
            if (model is MiPushMessage) {
                pushStr = model.extra?.get("wwyy")
            }
        }
        if (pushStr.isNullOrEmpty()) {
            pushStr = intent?.getStringExtra(
                "key_push"
            )
        }
        if (pushStr.isNullOrEmpty()) return null
        Log.e(logTag, "BaseMainActivity getPushExtraData  push1=$pushStr")
        // Only payloads containing that marker are parsed as JSON. When both message-id extras are
        // present, _push_msgid is applied last and wins. If parsing yields null or a bean with an
        // empty field, pushBean?.wwyy is null or empty, so the raw string is wrapped in a new bean
        // as in the else branch.
        return if (pushStr.contains("wwyy")) {
            val pushBean = pushStr.fromJson(AliPushBean::class.java)
            if (intent?.hasExtra("vivo_push_messageId").toBooleanNonNull()) {
                pushBean?._ALIYUN_NOTIFICATION_ID_ =
                    intent?.getStringExtra("vivo_push_messageId")
            }
            if (intent?.hasExtra("_push_msgid").toBooleanNonNull()) {
                pushBean?._ALIYUN_NOTIFICATION_ID_ =
                    intent?.getStringExtra("_push_msgid")
            }
            pushBean?.sourceString = "推荐"
            if (pushBean?.wwyy.isNullOrEmpty()) {
                val pushBean = AliPushBean()
                pushBean.wwyy = pushStr
                pushBean
            } else {
                pushBean
            }
        } else {
            val pushBean = AliPushBean()
            pushBean.wwyy = pushStr
            pushBean
        }
    }

    private var enabled=true
    /**
     * intervalRange(0, 3, 1000, 15000) emits 0, 1 and 2 at about 1 s, 16 s and 31 s. Each tick
     * calls bindPush with the same isBind, so ticks after a successful response do nothing. The
     * requests are asynchronous, so a tick can fire while an earlier request is still pending.
     */
    fun bindPushWithRetry(
        phoneType:String?=null,
        deviceId:String?=null
    ){
        val isBind= Ref.BooleanRef()

        //重试倒计时
        val countDownTimer = Flowable.intervalRange(0,3, 1000, 15000, TimeUnit.MILLISECONDS)

        countDownTimer.doOnNext {
            bindPush(isBind, deviceId, phoneType, it)
        }.subscribe({
            onTick(it)
        },{
            showRetryError(it)
        })
    }

    /**
     * The deviceId argument is sent as phoneType and saved under the _TYPE key, and the phoneType
     * argument is sent as deviceId and saved under the _Huawei key. When neither a phoneType
     * argument nor a stored id is available, the SDK device id is used and phoneType is set to
     * "ali", replacing any stored type. For example, with no arguments and nothing stored, an SDK
     * id of "abc" gives {deviceId=abc, phoneType=ali}.
     */
    private fun bindPush(isBind: Ref.BooleanRef, deviceId: String?, phoneType: String?, it: Long?) {
        if (!isBind.element) {
            val map=HashMap<String,String>()
            if (deviceId.isNullOrEmpty()) {
                val deviceTypeStr=spf.getString("spf_push_device_id_TYPE","")
                if (!deviceTypeStr.isNullOrEmpty()) {
                    map["phoneType"]=deviceTypeStr
                }
            } else {
                map["phoneType"]=deviceId
                spf.putString("spf_push_device_id_TYPE",getEmpty(deviceId)).commit()
            }
            if(phoneType.isNullOrEmpty()){
                val deviceIdStr=spf.getString("spf_push_device_id_Huawei","")
                if (!deviceIdStr.isNullOrEmpty()) {
                    map["deviceId"]=deviceIdStr
                }else{
                    val aliDeviceId=getDeviceId()
                    if (!aliDeviceId.isNullOrEmpty()) {
                        map["deviceId"]=aliDeviceId
                        map["phoneType"]="ali"
                    }
                }
            }else{
                map["deviceId"]=phoneType
                spf.putString("spf_push_device_id_Huawei",getEmpty(phoneType)).commit()
            }
            LogUtils.loge("$logTag bindPush ${map.toJson()} ")
            // No request is sent without a deviceId entry, so that tick passes without binding.
            if (map.isNotEmpty()&&map.containsKey("deviceId")) {
                getHttpUserService().bindPushDevice(map).subscribeOn(
                    Schedulers.io()
                ).subscribe({
                    markBound(isBind, it)
                },{
                    showBindError(it)
                })
            }
        }
    }

    /**
     * The response body is ignored. Any successful reply counts as bound.
     */
    private fun markBound(isBind: Ref.BooleanRef,
                          it: String) {
        isBind.element = true
    }

    /**
     * A failed request only shows a toast and leaves isBind false, so the next tick tries again.
     */
    private fun showBindError(it: Throwable) {
        it.toastException()
    }

    private fun onTick(it: Long) {
    }

    /**
     * Reached only if the timer stream itself errors. Request failures are handled in bindPush.
     */
    private fun showRetryError(it: Throwable) {
        it.toastException()
    }
}
