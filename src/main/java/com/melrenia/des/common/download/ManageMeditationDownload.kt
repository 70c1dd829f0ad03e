/*
 * Fetches a period's play URL, starts the audio file download through DownHelper, and relays
 * DownHelper's status updates to its own observers as MessageEvents. downloadMeditation fills
 * three maps when a download starts: listDown, listDownUnit and listDownPeriodId. update() reads
 * those maps to attach the caller's unionid to each status, and clears them once a download
 * succeeds. On success the bean is stored in ObjectBox before MSG_DL_COMPLETE is posted, and
 * loadMeditation reads it back from there. Listeners must be added through addObserver2 to see
 * progress, completion and failure events.
 */
package com.melrenia.des.common.download

import android.app.DownloadManager
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.getHttpMCourseService
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import database.ObjectBoxManager
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.preLoadImg
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Observable
import java.util.Observer
import java.util.UUID
import io.reactivex.functions.Function

/**
 *
 * Description: 冥想音频下载管理
 *
 */
object ManageMeditationDownload : Observer {
    private val tag = "ManageDownload"

    /**
     * 创建广播分发
     */
    val downloadObserable: DownloadObservable by lazy { DownloadObservable() }

    // 下载id:下载信息
    val listDown: MutableMap<Long, PeriodMeditionBean> by lazy { LinkedHashMap() }

    //保存下载Id 和unionid对应
    val listDownUnit: MutableMap<Long, Any?> by lazy { LinkedHashMap() }

    //保存音频id 和下载id对应
    val listDownPeriodId: MutableMap<Long, Long> by lazy { LinkedHashMap() }

    /**
     * Runs once, on first access to this object, so update() only receives DownHelper statuses
     * after something has touched the object.
     */
    init {
        DownHelper.addObserver(this)
    }

    /**
     * 添加观察
     */
    fun addObserver2(observer: Observer) {
        LogUtils.logd("$tag addObserver  observer $observer   ")
        downloadObserable.addObserver(observer)

    }

    /**
     * 删除下载
     */
    fun removeDownload(periodId: Long?) {
        // A null or unknown periodId finds no download id, so nothing is cancelled.
        val downloadId = listDownPeriodId[periodId]
        listDownPeriodId.remove(periodId)
        if (downloadId != null) {
            DownHelper.cancel(downloadId)
        }
    }

    /**
     * 删除观察
     */
    fun removeObserver(observer: Observer?) {
        if (observer != null) {
            LogUtils.logd("$tag deleteObserver  observer $observer   ")
            downloadObserable.deleteObserver(observer)
        }
    }

    /**
     * 下载分期 冥想音频 等
     * @param unionid 和本地数据绑定
     */
    fun downloadMeditation(
        periodId: Long?,
        unionid: Any? = null,
        periodBean: PeriodMeditionBean? = null,
        parentMeditationId: Long? = null,
        onSuccess: ((PeriodMeditionBean?) -> Unit)? = null
    ): Disposable {

        // For example, periodId 12 with parentMeditationId 5 sends periodId=12, retry=1,
        // formats=mp4 and parentMeditationId=5, while a null periodId is sent as the text "null".
        val map = hashMapOf<String, String>()
        map["periodId"] = periodId.toString()
        map["retry"] = "1"
        map["formats"] = "mp4"
        if (parentMeditationId != null) {
            map["parentMeditationId"] = parentMeditationId.toString()
        }

        val resultBean = BaseResult<Any>()
        // The request and ResponseParser run on the io scheduler, and every later step runs on the
        // main thread, where the subscribe callbacks show toasts. ResponseParser turns any parse
        // error into an empty result, so bad bodies reach the data == null branch, not the error
        // consumer.
        return getHttpMCourseService().getPeriodPlayUrl(map)
            .subscribeOn(Schedulers.io())
            .map(ResponseParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { LogUtils.loge("请求出错 %s", it) }
            .map(ResultMapper)
            .doOnError { BaseResult<PeriodMeditionBean>() }
            .map { PeriodMeditionBean ->

                //预加载背景图和海报图片
                PeriodMeditionBean.data?.period?.background?.preLoadImg()
                PeriodMeditionBean.data?.period?.squarePicture?.preLoadImg()
                PeriodMeditionBean
            }
            .subscribe({
                // No usable bean: post the failure event so listeners keyed by unionid can reset.
                // An empty message hands null to onSuccess, and any other message is shown and
                // posted as MSG_TO_PLAY_FINISH.
                if (it.data == null) {
                    postStatusEvent(unionid)
                    if (it.message.isNullOrEmpty()) {
                        onSuccess?.invoke(null)
                    } else {
                        ToastDialog.show(it.message.getEmpty())
                        eventPost(MessageEvent.MSG_TO_PLAY_FINISH, it.message)
                    }
                } else {
                    // onSuccess receives the bean before the download starts.
                    onSuccess?.invoke(it.data)
                    // For example, meditationId 7 and periodId 12 give "7_12_<uuid>.mp4", so
                    // repeated downloads of one period get distinct file names.
                    val savePath = "${it.data?.meditationId}_${periodId}_${UUID.randomUUID()}.mp4"
                    // If playUrl is null, the !! throws inside the success consumer, and RxJava's
                    // lambda observer hands that throwable to the error consumer below.
                    val mDownloadId = DownHelper.startDownload(it.data?.playUrl!!, savePath ,"meditation")
                    it.data?.downloadID = mDownloadId
                    // The download is tracked only when DownHelper returns an id, because update()
                    // can only match statuses by that id.
                    mDownloadId?.let { id -> listDown[id] = it.data!! }
                    mDownloadId?.let { listDownUnit[it] = unionid }
                    // The key is the periodId from the response, not the parameter, and
                    // removeDownload looks entries up by this key.
                    if (it.data?.periodId != null && mDownloadId != null)
                        listDownPeriodId[it.data?.periodId!!] = mDownloadId

                }
            }, {
//                出错不再下载
                toastException(it, "获取播放链接出错")
                // Network errors end here, and no download id exists yet, so the failure event
                // carries only unionid.
                postStatusEvent(unionid)
            })

    }


    /**
     * 加载分期冥想音频
     */
    fun loadMeditation(periodId: Long?): PeriodMeditionBean? {
        // A null periodId returns null without touching the store.
        if (periodId == null) return null
        var box = ObjectBoxManager.getPeriodMeditionBox()?.get(periodId)
        if (box != null)
            // The related child is copied into period so callers read it from the same field as a
            // bean that was just downloaded.
            box.period = box.boxPeriodchild?.target
        return box
    }

    /**
     * 下载完成
     */
    fun saveDownloadedPeriod(
        it: PeriodMeditionBean,
        voiceStateBean: VoiceStateBean,
        periodId: Long?
    ) {

//        文件路径
        val filePath = voiceStateBean.filePath
        // fileSize is only taken when a path exists, but filePath is assigned even when null.
        if (voiceStateBean.filePath != null) {
            it.fileSize = voiceStateBean.totalLength
        }
        it.filePath = filePath
        it.period?.periodId = periodId
        // The bean is stored, its relation target is set to period, and then it is stored again
        // along with the period in its own box. The log records both put results.
        val periodMeditionBox = ObjectBoxManager.getPeriodMeditionBox()?.put(it)
        it.boxPeriodchild?.target = it.period
        ObjectBoxManager.getPeriodMeditionBox()?.put(it)
        val s = ObjectBoxManager.getPeriodChildMeditionBox()?.put(it.period)
        LogUtils.logd("save  period $s   PeriodBean $periodMeditionBox ")
        // Reports the successful download with its periodId and play URL under code "3008".
        UpLogHelper.upLog("下载音频成功 periodId=${periodId}   playUrl-${it.playUrl} ", "3008")
    }


    /**
     * The VoiceStateBean carries only unionid, which lets listeners tell which request failed
     * before any download id exists.
     */
    fun postStatusEvent(unionid: Any?) {
        downloadObserable.postEvent(MessageEvent().apply {
            what = MessageEvent.MSG_DL_FAIL
            msg = VoiceStateBean().apply {
                this.unionid = unionid
            }
        })
    }

    /**
     * Used as the first map step of the request. Any throwable during parsing, such as malformed
     * JSON, is logged and becomes an empty BaseResult, so parsing never errors the stream.
     */
    object ResponseParser : Function<String, Pair<String, BaseResult<Any>>> {
        override fun apply(t: String): Pair<String, BaseResult<Any>> {
            try {
                return parseResponse(t)
            } catch (e: Throwable) {
                LogUtils.loge(e, "请求出错")
                return Pair(t.getEmpty(), BaseResult<Any>())
            }
        }

        fun parseResponse(str: String): Pair<String, BaseResult<Any>> {
            val resultBean = BaseResult<Any>()
            // A body that is empty or does not start with "{" gives a result with code, message
            // and data all unset.
            if (str.isNotEmpty() && str.startsWith("{")) {
                val rootObj = JSONObject(str)
//                判断是否有结果
                if (rootObj.has("code")) {
                    resultBean.code = rootObj.getString("code")
                }
                if (rootObj.has("message")) {
                    resultBean.message = rootObj.getString("message")
                }
                if (rootObj.has("data")) {
                    // getString returns a nested object or array as its JSON text. That text is
                    // then parsed as a list, or as a bean, or kept as a raw string when fromJson
                    // gives null.
                    val dataStr = rootObj.getString("data")
                    if (PeriodMeditionBean::class.java == String::class.java) {
                        resultBean.data = dataStr
                    } else {
                        if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                            val lists =
                                jsonToArrayList(dataStr, PeriodMeditionBean::class.java)
                            // For example, "[]" yields an empty list and never a null.
                            if (lists == null || lists.isEmpty()) {
                                resultBean.data = arrayListOf<PeriodMeditionBean>()
                            } else {
                                resultBean.data = lists
                            }
                        } else {
                            val bean = fromJson(dataStr, PeriodMeditionBean::class.java)
                            if (bean != null) {
                                resultBean.data = bean
                            } else {
                                resultBean.data = dataStr
                            }

                        }
                    }
                }
            }
            // The raw body travels with the result, but ResultMapper reads only the second
            // element.
            return Pair(str.getEmpty(), resultBean)
        }
    }

    object ResultMapper : Function<Pair<String, BaseResult<Any>>, BaseResult<PeriodMeditionBean>> {
        override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<PeriodMeditionBean> {
            return mapResult(t)
        }

        /**
         * Copies code and message, and keeps data only when it is a single bean. Lists and strings
         * become null data, which downloadMeditation treats as having no result.
         */
        fun mapResult(pair: Pair<String, BaseResult<Any>>): BaseResult<PeriodMeditionBean> {
            val resultBean = BaseResult<PeriodMeditionBean>()
            resultBean.code = pair.second.code
            resultBean.message = pair.second.message
            if (pair.second.data is PeriodMeditionBean) {
                resultBean.data = pair.second.data as PeriodMeditionBean
            }
            return resultBean
        }
    }

    /**
     * Receives DownHelper notifications and ignores any payload that is not a VoiceStateBean. A
     * download id missing from the maps leaves unionid null, but its status is still relayed.
     */
    override fun update(observable: Observable?, o: Any?) {

        if (o is VoiceStateBean) {
            val unionid = listDownUnit[o.downloadId]
            val periodMeditionBean = listDown[o.downloadId]
            if (periodMeditionBean != null)
                periodMeditionBean.fileSize = o.totalLength
            if (periodMeditionBean != null)
                periodMeditionBean.currentProgress = o.currentOffset
            o.unionid = unionid

            // Statuses are compared with DownloadManager constants, and any other status, such as
            // pending or paused, posts nothing.
            when (o.downStatus) {
                DownloadManager.STATUS_RUNNING -> {
                    LogUtils.logd("$tag ${o.downloadId}   =STATUS_RUNNING ${o.percent} ")
                    downloadObserable.postEvent(MessageEvent().apply {
                        what = MessageEvent.MSG_DL_PROGRESS
                        msg = o
                    })
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    UpLogHelper.upLog("下载完成 Downmanger", "40024")

                    // Saving happens before MSG_DL_COMPLETE, so a listener reacting to it can
                    // already read the bean through loadMeditation.
                    if (periodMeditionBean != null)
                        saveDownloadedPeriod(
                            periodMeditionBean,
                            o,
                            periodMeditionBean.periodId
                        )
                    downloadObserable?.postEvent(MessageEvent().apply {
                        what = MessageEvent.MSG_DL_COMPLETE
                        msg = o
                    })
                    // Tracking ends only on success, and a failed download keeps its map entries.
                    listDownUnit.remove(o.downloadId)
                    listDown.remove(o.downloadId)

                    // listDownPeriodId is keyed by period, so entries are found by scanning for
                    // the download id. Removing through the iterator avoids a
                    // ConcurrentModificationException.
                    val iterator = listDownPeriodId.entries.iterator()
                    while (iterator.hasNext()) {
                        val downloadId = iterator.next().value
                        if (downloadId == o.downloadId) {
                            iterator.remove()
                        }
                    }

                    LogUtils.logd("$tag ${o.downloadId}   =STATUS_SUCCESSFUL STATUS_RUNNING 100")
                }

                DownloadManager.STATUS_FAILED -> {
                    LogUtils.logd("$tag  ${o.downloadId}  =STATUS_FAILED ")
                    downloadObserable?.postEvent(MessageEvent().apply {
                        what = MessageEvent.MSG_DL_FAIL
                        msg = o
                    })

                    // A toast is shown only when the state carries non-empty text.
                    if (o.toast.isNullOrEmpty().not()) {
                        ToastDialog.show(o.toast)
                    }
                }
            }
        }
    }

    /** For callers that reach the object as ManageMeditationDownload.instance, and other names of its members. */
    val instance get() = this
    val downloadObservable get() = downloadObserable
    fun deleteObserver(observer: Observer?) = removeObserver(observer)
}
