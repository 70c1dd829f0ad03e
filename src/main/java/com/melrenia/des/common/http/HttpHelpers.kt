package com.melrenia.des.common.http

import android.util.Log
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.MqttConfigBean
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.spf
import database.ObjectBoxManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

private const val TAG = "HttpHelpers"

/**
 * Code and data of a raw {"code", "data"} reply; both null when the body is not such an object.
 */
private fun readReply(body: String?): Pair<String?, String?> {
    return try {
        val json = JSONObject(body ?: "")
        Pair(json.optString("code", null), json.optString("data", null))
    } catch (e: Exception) {
        Pair(null, null)
    }
}

/**
 * Asks the user-info endpoints in turn, this app's own (meditation) first, and emits the first
 * reply whose code is "1"; when none succeeds, the last reply, so the caller sees its error.
 */
fun requestFirstSuccess(params: Map<String, String>): Observable<String> {
    val map = HashMap(params)
    val requests: List<() -> Observable<String>> = listOf(
        { httpUserService.getMeditationUserInfo(map) },
        { httpUserService.getFunUserInfo(map) },
        { httpUserService.getActivityUserInfo(map) },
        { httpUserService.getTalkingUserInfo(map) },
        { httpUserService.getQaUserInfo(map) },
        { httpUserService.getArticleUserInfo(map) }
    )
    return Observable.fromIterable(requests)
        .concatMap { request -> request().onErrorResumeNext(Observable.empty()) }
        .takeUntil { readReply(it).first == "1" }
        .lastOrError()
        .toObservable()
}

/**
 * Calls onTime on the main thread with the server's current time in milliseconds, or with this
 * device's time when the server cannot be asked. A server time under 10^12 is taken as seconds.
 */
fun fetchServerTime(onTime: (Long) -> Unit) {
    httpUserService.getActivityCurrentTime(HashMap())
        .map { body ->
            val time = readReply(body).second?.toLongOrNull() ?: System.currentTimeMillis()
            if (time < 1_000_000_000_000L) time * 1000 else time
        }
        .onErrorReturn { System.currentTimeMillis() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onTime(it) }, { Log.e(TAG, "fetchServerTime", it) })
}

/**
 * Fetches the MQTT config through the app's MQTT service, stores it, hands it to the MQTT provider
 * and subscribes the cached user. Unless isReconnect is set, a provider that is already connected is
 * left alone. callback gets true on success; on failure errorCallback, or callback when there is
 * none, gets false. Apps without an MQTT service fail at once.
 */
fun initMqtt(
    isReconnect: Boolean = false,
    errorCallback: ((Boolean) -> Unit)? = null,
    callback: ((Boolean) -> Unit)? = null
) {
    val fail = { (errorCallback ?: callback)?.invoke(false) }
    val provider = ARouterUtil.getMqttProvider()
    if (!isReconnect && provider?.isConnected() == true) {
        callback?.invoke(true)
        return
    }
    val service = ARouterUtil.getMqttServiceProvider()
    if (service == null) {
        fail()
        return
    }
    service.fetchParams(HashMap())
        .subscribeOn(Schedulers.io())
        .map { body ->
            val (code, data) = readReply(body)
            val config = if (code == "1") data.fromJson(MqttConfigBean::class.java) else null
            config ?: throw IllegalStateException("no MQTT config: $body")
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ config ->
            ObjectBoxManager.getMqttConfigBox()?.put(config)
            provider?.setConfig(config)
            UserInfoStore.cachedUser?.userKey?.let { provider?.subscribe(it) }
            callback?.invoke(true)
        }, {
            Log.e(TAG, "initMqtt", it)
            fail()
        })
}

/**
 * Reports an app conversion to the ad channel the app was installed from: type "1" is the
 * activation, "2" the registration. Only the OPPO and 360 channels take reports; others send
 * nothing.
 */
fun reportActivation(type: String) {
    val channel = SystemUtil.getChannelName().lowercase()
    val params = hashMapOf("type" to type, "oaid" to spf.getString("spf_safe_oaid_Only", "").orEmpty())
    val request = when {
        channel.contains("oppo") -> httpUserService.sendOppoConvertData(params)
        channel.contains("360") -> httpUserService.send360ConvertData(params)
        else -> return
    }
    request.subscribeOn(Schedulers.io())
        .subscribe({ Log.d(TAG, "reportActivation $type: $it") }, { Log.e(TAG, "reportActivation", it) })
}
