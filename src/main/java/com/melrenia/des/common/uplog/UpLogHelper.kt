/*
 * Sends app logs and analytics events to a log API, either at once or through a local ObjectBox
 * queue that is flushed in one batch. upLog and upEvent build a parameter map, post it on an IO
 * thread to one randomly chosen endpoint, and report true or false to an optional callback on the
 * main thread. The queued path stores a PostLogBean per event through saveLogAndSchedule. The
 * first stored event arms a five-minute alarm or timer whose broadcast leads to uploadLogs, and
 * reaching 20 stored events uploads at once. The registered flag, shared with UpLogReceiver, stops
 * a second alarm from being armed while one is pending.
 */
package com.melrenia.des.common.uplog

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.hasExactAlarmsPermission
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toStr
import com.melrenia.des.utils.toastException
import date.DateUtils
import database.ObjectBoxManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.RequestBody
import io.reactivex.Observable
import io.reactivex.ObservableSource

object UpLogHelper {

    /**
     * Created on first use from the shared Retrofit instance, so HttpBase.retrofit must be ready
     * before the first send.
     */
    val httpUpLogService: AppLogApi by lazy {
        HttpBase.retrofit.create(AppLogApi::class.java)
    }

    /**
     * Serializes the bean into "msg", with every ':' and '=' turned into '^', and picks one of
     * four log endpoints at random. All four are built from the same map, but only the returned
     * source is subscribed by the caller.
     */
    private fun postMsgLogs(upPropertyBean: Ref.ObjectRef<UpPropertyBean?>, params: HashMap<String, String>): ObservableSource<String?> {
        params["msg"] = upPropertyBean.element.toJson().replace(":", "^").replace("=", "^")
        val array = mutableListOf<ObservableSource<String?>>()
        array.add(httpUpLogService.postZixunLog(params))
        array.add(httpUpLogService.postFunLog(params))
        array.add(httpUpLogService.postMeditationLog(params))
        array.add(httpUpLogService.postTalkingLog(params))
        return array.shuffled().first() as ObservableSource<String?>
    }

    /**
     * Fills "property" from the bean's JSON, or from a fresh UpPropertyBean's JSON when bean is
     * null, then returns one of five statistics endpoints chosen at random.
     */
    private fun postPropertyLogs(bean: UpPropertyBean?, params: HashMap<String, String>): ObservableSource<String?> {
        if (bean == null) {
            UpPropertyBean().toJson()?.let { params["property"] = it }
        } else {
            params["property"] = bean.toJson().getEmpty()
        }
        val array = mutableListOf<ObservableSource<String?>>()
        array.add(httpUpLogService.getQaStatistics(params))
        array.add(httpUpLogService.getActivityStatistics(params))
        array.add(httpUpLogService.getFunStatistics(params))
        array.add(httpUpLogService.getTalkingStatistics(params))
        array.add(httpUpLogService.getMeditationStatistics(params))
        return array.shuffled().first() as ObservableSource<String?>
    }

    /**
     * Only "code" goes into the map here; message, user and entry data travel inside the bean and
     * become "msg" in postMsgLogs.
     */
    fun upLog(msg: String, appCode: String = "", moreMsg: String? = null, element: UpPropertyBean? = null, callback: ((Boolean) -> Unit)? = null) {
        val bean = Ref.ObjectRef<UpPropertyBean?>()
        bean.element = element
        val map: HashMap<String, String> = hashMapOf()
        map["code"] = appCode
        // A null element is replaced so the assignments below always land on an object; a bean
        // passed in by the caller is changed in place.
        if (bean.element == null) {
            bean.element = UpPropertyBean()
        }
        bean.element?.appCode = appCode
        bean.element?.appMsg = msg
        bean.element?.moreMsg = moreMsg
        // With no cached user, unionid, userKey and mobile are all set to null.
        val userInfo = UserInfoStore.cachedUser
        bean.element?.unionid = userInfo?.unionid
        bean.element?.userKey = userInfo?.userKey
        bean.element?.mobile = userInfo?.mobile
        bean.element?.entry = HttpBase.entryName
        // The map and bean are captured now, but postMsgLogs runs only on subscription, on an IO
        // thread; the callback runs on the main thread.
        Observable.just(map)
            .subscribeOn(Schedulers.io())
            .flatMap { postMsgLogs(bean, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onUpLogSuccess(callback, it)
            }, {
                onUpLogFailure(callback, it)
            })
    }

    /**
     * The response body is ignored; only true reaches the callback.
     */
    private fun onUpLogSuccess(callback: ((Boolean) -> Unit)?, it: String?) {
        callback?.invoke(true)
    }

    private fun onUpLogFailure(callback: ((Boolean) -> Unit)?, it: Throwable) {
        callback?.invoke(false)
    }

    /**
     * Snapshots app state into a new bean: foreground and background times as "MM-dd HH:mm:ss",
     * whether no activity is open, the top activity's name and the IM unread count. It then sends
     * the bean through upLog.
     */
    fun upLogWithAppState(msg: String, appCode: String, moreMsg: String? = null, callback: ((Boolean) -> Unit)? = null) {
        val bean = UpPropertyBean()
        bean.launchfronttimestr = DateUtils.formatMillis(BaseApplication.instance.foregroundTime, "MM-dd HH:mm:ss").getEmpty()
        bean.back = BaseApplication.instance.hasNoActivities().toStr()
        bean.currentclassname = AppManager.getTopActivityName()
        // Null when no IM provider is available.
        bean.callstate = ARouterUtil.getImProvider()?.getUnreadCount()
        bean.backgroundtimestr = DateUtils.formatMillis(BaseApplication.instance.backgroundTime, "MM-dd HH:mm:ss").getEmpty()
        upLog(msg, appCode, moreMsg, bean, callback)
    }

    /**
     * Stores one event locally without sending it, with the bean kept as JSON. A null page leaves
     * the PostLogBean default. When getPostLogBox returns null, nothing is stored.
     */
    fun saveLog(eventKey: String?, eventName: String, bean: UpPropertyBean?, page: String?) {
        val postLogBean = PostLogBean()
        postLogBean.eventKey = eventKey
        postLogBean.eventName = eventName
        postLogBean.property = bean.toJson()
        if (page != null) {
            postLogBean.page = page
        }
        ObjectBoxManager.getPostLogBox()?.put(postLogBean)
    }

    /**
     * Set to true when the alarm is armed and cleared by UpLogReceiver when it fires;
     * saveLogAndSchedule re-arms only while it is false.
     */
    var registered = false

    /**
     * Fallback scheduler, used only on Android 12+ when exact alarms are not permitted; it is
     * created once and reused.
     */
    private val alarmTimer by lazy { Timer() }

    /**
     * 注册定时器
     */
    fun registerAlarm() {
        registered = true
        val intent = Intent()
        intent.action = "com.brivonia.uplog"
        intent.setPackage(BaseApplication.instance.packageName)
        LogUtils.logd("timeLog registerLog")
        // Request code 0 plus FLAG_UPDATE_CURRENT reuses one PendingIntent, so a repeated call
        // replaces the pending alarm instead of adding another.
        val pi = PendingIntent.getBroadcast(BaseApplication.instance, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val am = BaseApplication.instance.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Every branch fires 60 * 1000 * 5 = 300000 ms (5 minutes) from now; RTC alarms do not
        // wake a sleeping device, so delivery waits until it wakes.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                if (hasExactAlarmsPermission()) {
                    am.setExactAndAllowWhileIdle(
                        /* type = */ AlarmManager.RTC,
                        /* triggerAtMillis = */ System.currentTimeMillis() + (60 * 1000 * 5),
                        /* operation = */ pi
                    )
                } else {
                    // Sends the same broadcast from a Timer thread, which works only while the
                    // process is alive.
                    alarmTimer.schedule(AlarmBroadcastTask(intent), (60 * 1000 * 5).toLong())
                }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // From Android 6 up to Android 11, this alarm may still fire during Doze idle.
                am.setExactAndAllowWhileIdle(AlarmManager.RTC, System.currentTimeMillis() + (60 * 1000 * 5), pi)
            }

            else -> {
                am.setExact(AlarmManager.RTC, System.currentTimeMillis() + (60 * 1000 * 5), pi)
            }
        }
    }

    /**
     * Synchronized on the object, so the count check and arming cannot interleave with uploadLogs.
     * Example: the first event gives count 1 and arms the alarm; the 20th gives count 20 and
     * uploads, which empties the box. registered stays true, so event 21 waits for the alarm
     * already pending.
     */
    @Synchronized
    fun saveLogAndSchedule(eventKey: String?, eventName: String, page: String?, bean: UpPropertyBean?) {
        saveLog(eventKey, eventName, bean, page)
        val count = ObjectBoxManager.getPostLogBox()?.count()
        LogUtils.logd("timeLog saveLog count=$count isOpenCheckPendingIntent=${registered}")
        if (count.toLongOrZero() > 0) {
            if (!registered) {
                registerAlarm()
            }
            if (count.toLongOrZero() >= 20) {
                uploadLogs("超过20个")
            }
        }
    }

    /**
     * Takes every queued event, clears uploadKey and uploadPage, adds createTimeText as
     * "yyyy-MM-dd HH:mm:ss", and posts the whole list as one JSON array. source is only logged.
     */
    @Synchronized
    fun uploadLogs(source: String) {
        val count = ObjectBoxManager.getPostLogBox()?.count()
        LogUtils.logd("timeLog source=$source count=$count")
        if (count.toLongOrZero() > 0) {
            var list = ObjectBoxManager.getPostLogBox()?.getAll()
            list?.forEach {
                it.uploadKey = null
                it.createTimeText = it.createTime?.let {
                    DateUtils.formatMillis(it, "yyyy-MM-dd HH:mm:ss")
                }
                it.uploadPage = null
            }
            val msg = list.toJson()
            LogUtils.logd("timeLog  $msg")
            // Emptied inside this synchronized method, so a concurrent saveLogAndSchedule counts
            // only events added after this batch.
            ObjectBoxManager.getPostLogBox()?.removeAll()
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), msg)
            // With no observeOn, logUploadSuccess and onUploadError run on the IO thread.
            httpUpLogService.postQaStatistics(body)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    logUploadSuccess(it)
                }, {
                    onUploadError(it)
                })
        }
    }

    private fun logUploadSuccess(msg: String) {
        LogUtils.logd("timeLog $msg")
    }

    private fun onUploadError(it: Throwable) {
        toastException(it, "集合请求出错")
    }

    /**
     * Sends one event at once instead of queuing it. eventKey and page are trimmed and added only
     * when non-null, while eventName is always trimmed. Example: eventKey " a " becomes "a", and a
     * null page adds no "page" key.
     */
    fun upEvent(eventKey: String?, eventName: String, page: String? = null, bean: UpPropertyBean? = null, callback: ((Boolean) -> Unit)? = null) {
        val map: HashMap<String, String> = hashMapOf()
        eventKey?.trim()?.let {
            map["eventKey"] = it
        }
        page?.trim()?.let {
            map["page"] = it
        }
        map["eventName"] = eventName.trim()
        Observable.just(map)
            .subscribeOn(Schedulers.io())
            .flatMap { postPropertyLogs(bean, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onEventSuccess(callback, it)
            }, {
                onEventFailure(callback, it)
            })
    }

    private fun onEventSuccess(callback: ((Boolean) -> Unit)?, it: String?) {
        callback?.invoke(true)
    }

    private fun onEventFailure(callback: ((Boolean) -> Unit)?, it: Throwable) {
        callback?.invoke(false)
    }

    /**
     * Queues under page "index", while upIndexAsync sends the same page at once through upEvent.
     */
    fun upIndex(eventKey: String?, eventName: String, bean: UpPropertyBean? = null) {
        saveLogAndSchedule(eventKey, eventName, "index", bean)
    }

    fun upIndexAsync(eventKey: String?, eventName: String, bean: UpPropertyBean? = null) {
        upEvent(eventKey, eventName, "index", bean)
    }

    fun upPlaygroundIndex(eventKey: String?, eventName: String, bean: UpPropertyBean?) {
        saveLogAndSchedule(eventKey, eventName, "playgroundindex", bean)
    }

    fun upLoginIndex(eventKey: String?, eventName: String, bean: UpPropertyBean? = null) {
        saveLogAndSchedule(eventKey, eventName, "loginindex", bean)
    }

    fun upReviewIndex(eventKey: String?, eventName: String, bean: UpPropertyBean? = null) {
        saveLogAndSchedule(eventKey, eventName, "review_index", bean)
    }

    /**
     * Queues under the given page.
     */
    fun upWithPage(eventKey: String?, eventName: String, page: String? = null, bean: UpPropertyBean? = null, callback: ((Boolean) -> Unit)? = null) {
        saveLogAndSchedule(eventKey, eventName, page, bean)
    }

    /**
     * Queued alias of upWithPage with no bean.
     */
    fun upPageIndex(eventKey: String?, eventName: String, page: String?) = upWithPage(eventKey, eventName, page)

    fun logModuleEvent(eventKey: String?, eventName: String, page: String?) = upWithPage(eventKey, eventName, page)

    /** Main-screen events; the page defaults to index, as with upIndex. */
    fun logEvent(eventKey: String?, eventName: String, page: String? = "index") = upWithPage(eventKey, eventName, page)

    /**
     * Queues under "index" with a bean.
     */
    fun logPropertyEvent(eventKey: String?, eventName: String, bean: UpPropertyBean?) = upIndex(eventKey, eventName, bean)

    /**
     * Queues under "review_index" with no bean.
     */
    fun upLogEvent(eventKey: String?, eventName: String) = upReviewIndex(eventKey, eventName)

    /**
     * Immediate send through upEvent rather than the queue.
     */
    fun uploadEvent(eventKey: String?, eventName: String, page: String?, bean: UpPropertyBean?) = upEvent(eventKey, eventName, page, bean)

    /**
     * Immediate upLog with no bean or callback.
     */
    fun upLogError(msg: String, appCode: String, moreMsg: String? = null) = upLog(msg, appCode, moreMsg)

    fun upEventWithCode(msg: String, appCode: String, propertyBean: UpPropertyBean?) = upLog(msg, appCode, element = propertyBean)

    /**
     * Both this and logWithDefaults attach the app-state snapshot from upLogWithAppState.
     */
    fun upLogWithDefaults(msg: String, appCode: String, moreMsg: String? = null) = upLogWithAppState(msg, appCode, moreMsg)

    fun logWithDefaults(msg: String, appCode: String, moreMsg: String? = null) = upLogWithAppState(msg, appCode, moreMsg)

    fun upSettingLog(eventKey: String?, eventName: String, bean: UpPropertyBean? = null) {
        saveLogAndSchedule(eventKey, eventName, "app_setting", bean)
    }

    /**
     * Lets the Timer fallback deliver the same intent the alarm would have sent.
     */
    class AlarmBroadcastTask(private val intent: Intent) : TimerTask() {
        override fun run() {
            BaseApplication.instance.sendBroadcast(intent)
        }
    }

    /** For callers that reach the object as UpLogHelper.instance. */
    val instance get() = this
}
