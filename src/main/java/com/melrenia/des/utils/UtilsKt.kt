/*
 * Helpers shared across the app for strings, hashing, push notifications, media download progress
 * and page reloading. Incoming push JSON or an HTTP app link is turned into an AliPushBean by
 * handleIntent, and openNofity parses it to report click events, open a chat screen or route
 * elsewhere. toLoadAll fetches a meditation's periods and background music, requests play URLs,
 * then checks local files with periodIsExist and either reports completion or starts downloads.
 * JsCallBean carries the progress maps that getCurrentPreByPeriod later turns into a percentage.
 * Top-level @Synchronized functions here share one lock on the file's generated class.
 */
package com.melrenia.des.utils

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.aliyun.player.AliPlayer
import com.aliyun.player.nativeclass.CacheConfig
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.callback.SuccessCallback
import com.melrenia.des.activity.BaseActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseFragment
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.http.httpMCousreService
import com.melrenia.des.common.http.httpMeditationService
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.MarketConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import res.R
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.TreeMap
import java.util.regex.Pattern

/**
 * 是否包含标签
 */
fun checkHtml(str: String): Boolean {
    // True when any '<' is later followed by a '>' with no '>' between, e.g. "1<2>3" matches but
    // "a < b" does not.
    var regEx = "<([^>]*)>"
    var p = Pattern.compile(regEx)
    var m = p.matcher(str)
    return m.find()
}


fun MD5(string: String): String? {
    try {
        // Each char's code is narrowed to one byte, so only ASCII input hashes the same as md5()
        // below, which uses UTF-8 bytes.
        val secretBytes: ByteArray = MessageDigest.getInstance("MD5").digest(
            string.toCharArray().map { it.code.toByte() }.toByteArray()
        )
        val md5code = StringBuffer()
        for (i in secretBytes.indices) {
            // Masking with 0xff turns a negative byte such as -1 into "ff" rather than a
            // sign-extended value.
            val tmp = Integer.toHexString(secretBytes[i].toInt() and 0xff)
            // Single-digit hex gets a leading zero so every byte gives two characters and the
            // result is 32 characters long.
            if (tmp.length == 1) {
                md5code.append("0")
            }
            md5code.append(tmp)
        }
        return md5code.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        // Callers get null rather than an exception when the digest cannot be created.
        return null
    }
}

/**
 * rgba-> argb
 */
fun String.RGBAtoARGB(): String {
    // Seven characters is "#RRGGBB" and is kept; any other length is taken as "#RRGGBBAA", e.g.
    // "#11223344" becomes "#44112233". A string whose length is neither 7 nor at least 9 makes
    // substring throw.
    return if (length == 7) this else substring(0, 1) + substring(7, 9) + substring(1, 7)
}

fun getStatusBarHeight(context: Context): Int {
    // Looks up the platform's status_bar_height dimension by name; a result of 0 means it was not
    // found.
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        context.resources.getDimensionPixelSize(resourceId)
    } else {
        // Fallback when the platform resource is missing.
        context.dip(25f)
    }
}

fun Long?.isExist(): Boolean {
    // Any value other than 0L, null included, is looked up in the download store.
    if (this != 0L) {
        val periodexmisMeditationBean: PeriodMeditionBean? =
                ManageMeditationDownload.instance.loadMeditation(this)
        // A missing record leaves null, which toBooleanNonNull turns into the result.
        return periodexmisMeditationBean?.let {
            return@let it.periodIsExist()
        }.toBooleanNonNull()
    }
    return false
}

@JvmName("isExistOf")
fun isExist(periodId: Long?): Boolean = periodId.isExist()

/**
 * Null, empty and blank strings are false; any other text is true unless it is exactly "0", so
 * "false" is true.
 */
val String?.boolean: Boolean
    get() = if (!this.isNullOrEmpty() && !this.isNullOrBlank()) {
        this != "0"
    } else false

fun mapHttpString(
    sb: SpannableStringBuilder,
    color: Int = BaseApplication.getInstanceOrCreate().colorRes(R.color.chat_color)
): SpannableStringBuilder {
    // Matches web links with or without a scheme, so bare text such as "abc.com/x" becomes
    // clickable too.
    var p = Pattern.compile(
        "((?:http|https)://)?(?:www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:.,;!|%_\\+~#?&" +
                "//=]*)", Pattern.CASE_INSENSITIVE
    )
    var m = p.matcher(sb)
    while (m.find()) {
        val group = m.group()
        LogUtils.logd("matcher group $group ")
        // Each match gets its own span, which captures that match's text for the click handler.
        sb.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Links are shown in the given color without underline.
                ds.isUnderlineText = false
                ds.color = color
            }

            override fun onClick(widget: View) {
                LogUtils.logd("matcher click $group")
                var url = group
                if (group.contains("channelId", true)) {
                    // Only links to this host that carry channelId have every "channelId=<digits>"
                    // swapped for Constants.channelId, e.g. "channelId=12" becomes the app's own
                    // channel.
                    if (group.contains("content-site.example", true)) {
                        url = group.replace(
                            "(channelId=(\\d+))".toRegex(),
                            "channelId=${Constants.channelId}"
                        )
                    }
                }
                LogUtils.logd("matcher click2 $url")
                url.jumpUrlWeb()
            }
        }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return sb
}

@Synchronized
fun getCurrentPre(
    mapPro: MutableMap<Long, Long>?,
    periodIdMsg: Long,
    downLoadBean: VoiceStateBean,
    totalProgress: Long
): Int {
    // mapPro keeps the highest offset seen for each period, so an older, smaller progress event
    // cannot lower it.
    val currentOffset = mapPro?.get(periodIdMsg).toLongOrZero()
    if (downLoadBean.currentOffset.toLongOrZero() > currentOffset) {
        mapPro?.put(periodIdMsg, downLoadBean.currentOffset.toLongOrZero())
    }
    // Percent is the sum of all stored offsets over totalProgress: offsets 300 and 200 of 1000
    // give 50. A totalProgress of 0 yields a float Infinity or NaN before toInt.
    val countProgress = mapPro?.entries?.sumOf { it.value } ?: 0L
    val value = (countProgress.toFloat() / totalProgress * 100).toInt()
    return value.toInt()
}

@Synchronized
fun getCurrentPreByPeriod(mapPro: Set<PeriodMeditionBean>?): Int {
    // Sums downloaded bytes and file sizes over all periods; completed periods have
    // currentProgress equal to fileSize, so they count fully.
    val currentOffset = mapPro?.sumOf { it.currentProgress.toLongOrZero() } ?: 0L
    val totalProgress = mapPro?.sumOf { it.fileSize.toLongOrZero() } ?: 0L
    // An empty or null set, or sizes summing to 0, gives 0 instead of dividing by zero; 250 of
    // 1000 gives 25.
    val value = if (totalProgress == 0L) 0 else (currentOffset.toFloat() / totalProgress * 100).toInt()
    LogUtils.logd(
        "MessageEvent getCurrentPre " +
                " pre1=$value" + "  currentOffset=" + currentOffset + "  totalProgress=" + totalProgress + "  }"
    )
    return value.toInt()
}

fun onMsgArrived() {
    eventPost(450)
}

/**
 * [isOpen] 为 true 表示用户点击了通知
 */
fun String?.openNofity(context: Context, isOpen: Boolean = true) {
    try {
        Log.e("MyMessageReceiver", "BaseMainActivity openNofity isOpen=$isOpen --extraMap: $this")
        // A push that only arrived, without a user tap, first notifies listeners.
        if (isOpen.not()) onMsgArrived()
        // The raw string is push JSON whose wwyy field holds another JSON MsgInfoBean, whose extra
        // field is JSON for MsgInfoExtraBean; each layer is parsed in turn.
        val extra =
            this?.fromJson(AliPushBean::class.java)
        val wwyyStr = extra?.wwyy
        val wwyyBean = wwyyStr?.fromJson(MsgInfoBean::class.java)
        wwyyBean?.let { it.msgInfoExtraBean = it.extra?.fromJson(MsgInfoExtraBean::class.java) }
        wwyyBean?.let {
            // Messages without a classification are ignored in both the tapped and arrived cases.
            if (it.msgClassify.isNullOrEmpty()) {
                return
            }
            if (isOpen) {
                // The push-id click event is sent only when the message has a non-empty appPushId;
                // the coded click event below is always sent.
                if (it.appPushId?.isEmpty() == false) {
                    UpLogHelper.instance.upEvent("app_push_click", "推送通知_点击",
                            "push", UpPropertyBean().apply { appPushId = it.appPushId })
                }
                UpLogHelper.instance.upEventWithCode("推送通知_点击", "9001",
                        propertyBean = UpPropertyBean().apply {
                            msgid = extra?._ALIYUN_NOTIFICATION_ID_
                            pushmsg = this@openNofity
                        })

                // Classifications "1" and "4" open the chat screen through a PendingIntent sent at
                // once; "2" routes through byARouter for message types "1" and "2"; others do
                // nothing after logging.
                when (it.msgClassify) {
                    "1" -> {
                        PendingIntent.getActivity(
                                context,
                                100,
                                ARouterUtil.getChatProvider()?.createChatIntent(context, it),
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        .send()
                    }
                    "2" -> {
                        if (it.msgType == "1") {
                            context.byARouter(it.msgInfoExtraBean)
                        } else if (it.msgType == "2") {
                            context.byARouter(it.msgInfoExtraBean)
                        }
                    }
                    "4" -> {
                        PendingIntent.getActivity(
                                context,
                                100,
                                ARouterUtil.getChatProvider()?.createChatIntent(context, it),
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        .send()
                    }
                }
            } else {
                // When a message merely arrives, only classification "2" with type "2" posts a
                // further event.
                if (it.msgClassify == "2"&&it.msgType== "2") {
                    eventPost(13)
                }
            }
        }
    } catch (e: Exception) {
        // Parsing or navigation errors are caught here, so a malformed push never escapes to the
        // receiver.
        e.toastException("MyMessageReceiver")
    }
}

@JvmName("openNofityOf")
fun openNofity(push: String?, context: Context, isOpen: Boolean = true) = push.openNofity(context, isOpen)

/**
 * 解析出Intent中的参数。
 *
 * @param intent
 */
fun handleIntent(intent: Intent?): AliPushBean? {
    val action = intent?.action
    val data = intent?.data
    Log.e(
            "SplashActivity",
            " handleIntent, appLinkAction = $action"
    )
    // Only VIEW intents are handled; other actions and VIEW intents without an http or https link
    // give null.
    if (Intent.ACTION_VIEW == action) {
        Log.e("SplashActivity", "  handleIntent, appLinkData = $data")
        // A null data Uri prints as "null", so it also falls through to null.
        if (data.toString().startsWith("http")) {
            //为Scheme调起页面，传递进来的是url
            val aliPushBean = AliPushBean()
            val bean = MsgInfoBean()
            // Classification "2" with type "1" makes openNofity route this link through byARouter,
            // using the url in the extra.
            bean.msgClassify = "2"
            bean.msgType = "1"
            val msgInfoExtraBean = MsgInfoExtraBean()
            msgInfoExtraBean.eventkey = "applink_click"
            msgInfoExtraBean.eventname = "短链跳转"
            msgInfoExtraBean.url = "$data"
            msgInfoExtraBean.soure = 981
            // The extra and the message are stored as nested JSON strings, the same layering
            // openNofity unpacks.
            bean.extra = msgInfoExtraBean.toJson()
            aliPushBean.wwyy = bean.toJson()
            aliPushBean.sourceString = "短信短链跳转"
            return aliPushBean
        }
        return null
    }
    return null
}

fun setInfo(bean: PeriodBean?, bean1: PeriodBean?) {
    // Nothing is copied unless the source has a periodId.
    if (bean1?.periodId != null) {
        // courseType, packageId and periodId always overwrite the target; covers are filled only
        // when the target's are empty.
        bean?.courseType = bean1.courseType
        if (bean?.coverURL.isNullOrEmpty()) {
            bean?.coverURL = bean1.coverURL
        }
        if (bean?.shelfPicture.isNullOrEmpty()) {
            bean?.shelfPicture = bean1.shelfPicture
        }
        bean?.packageId = bean1.packageId
        bean?.periodId = bean1.periodId
        // Play details come from the nested period and are skipped when it is null.
        if (bean1.period != null) {
            bean?.playTime = bean1.period?.playTime.toLongOrZero()
            bean?.totalPlayTime = bean1.period?.totalPlayTime
            // canDownload and ordinal are filled only when missing, showOrdinal only when not
            // already true, and userOwn only when the source has one.
            if (bean?.canDownload == null) {
                bean?.canDownload = bean1.period?.canDownload
            }
            if (!bean?.showOrdinal.toBooleanNonNull()) {
                bean?.showOrdinal = bean1.period?.showOrdinal
            }
            if (bean?.ordinal == null) {
                bean?.ordinal = bean1.period?.ordinal
            }
            if (bean1.period?.userOwn != null) {
                bean?.userOwn = bean1.period?.userOwn
            }
        }
    }
}

fun AliPlayer.setMediaConfig() {
    val cacheConfig = CacheConfig()
    cacheConfig.mEnable = true
    cacheConfig.mMaxDurationS = 1080000L
    // Cached media goes to a "voice" folder inside the app cache directory.
    cacheConfig.mDir = (BaseApplication.getInstanceOrCreate().cacheDir.path
            + File.separator + "voice")
    cacheConfig.mMaxSizeMB = 1024
    setCacheConfig(cacheConfig)
    //设置缓冲进度(单位 ms)
    val config = config
    // Timeouts and buffer durations are in milliseconds.
    config?.mNetworkTimeout = 60000
    //   设置重连次数
    config?.mNetworkRetryCount = 5
    //  请求UserAgent
    config?.mUserAgent = Constants.getUserAgent()
    config?.mMaxBufferDuration = 60000
    config?.mHighBufferDuration = 5000
    config?.mStartBufferDuration = 500
    config?.mEnableLocalCache = false
    enableHardwareDecoder(true)
    // The edited config is written back through the setter, which is skipped when the player
    // returned none.
    if (config != null) {
        this.config = config
    }
    setVolume(1f)
}


fun String?.getBase64String():String{
    // Drops everything up to the first comma and joins the rest without commas, e.g.
    // "data:image/png;base64,AAAA" gives "AAAA" and "a,b,c" gives "bc".
    val split = this?.split(",")
    var replace = if (split?.size.toIntOrZero() >= 2) {
        val sb= StringBuffer()
        split?.forEachIndexed { index, s ->
            if(index!=0){
                sb.append(s)
            }
        }
        sb.toString()
    } else {
        // Text without a comma is returned whole; null becomes "".
        this.empty
    }
    return replace
}

@get:JvmName("base64StringOf")
val String?.base64String: String
    get() = getBase64String()


/**加载课时与背景音列表，并检查下载状态*/
fun toLoadAll(
    parentmeditationId: Long?,
    jsCallBean: JsCallBean?,
    market: MarketConfigBean? = null
): Disposable? {
    // Without a meditation id nothing is requested and no Disposable is returned.
    if (parentmeditationId == null) {
        return null
    }
    val map = hashMapOf<String, String>()
    map["meditationId"] = parentmeditationId.toString()
    return with(PresenterUtils) {
        // zip waits for both the period list and the background music list before combining them.
        Observable.zip(
            httpMeditationService.getPeriodList(map).asyncListError<PeriodMeditionBean>(),
            httpMeditationService.getAllBgm(map).asyncListError<BgmBean>(),
            BiFunction { t1: BaseResult<*>, t2: BaseResult<*> ->
                //存起来缓存
                market?.periodList = t1.data as List<PeriodMeditionBean>?
                market?.bgmList = t2.data as List<BgmBean>?
                val periods = ArrayList<PeriodMeditionBean>()
                val bgms = mutableListOf<BgmBean>()
                if (!(t1.data as Collection<*>?).isNullOrEmpty()) {
                    periods.addAll(t1.data!! as Collection<PeriodMeditionBean>)
                    // The period flagged lastPlay wins; otherwise the last one is used. The
                    // emptiness check above makes last() safe.
                    val lastPlayed = periods.firstOrNull { it.lastPlay.toBooleanNonNull() }
                        ?: periods.last()
                    setARouterBean(market?.aRouterBean, lastPlayed)
                }
                if (!(t2.data as Collection<*>?).isNullOrEmpty()) {
                    bgms.addAll(t2.data!! as Collection<BgmBean>)
                }
                Pair(periods, bgms)
            }
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap { m ->
                val items = ArrayList<Any>()
                // Play URLs are requested only for the chosen period plus every background track,
                // not for all periods.
                var lastPlay = m.first.firstOrNull { it.lastPlay.toBooleanNonNull() }
                if (lastPlay == null && !m.first.isNullOrEmpty()) {
                    lastPlay = m.first.last()
                }
                if (lastPlay != null) {
                    items.add(lastPlay)
                }
                items.addAll(m.second)
                val requests = ArrayList<Observable<BaseResult<PeriodMeditionBean>>>()
                for (any in items) {
                    val params = hashMapOf<String, String>()
                    params["retry"] = "0"
                    params["formats"] = "mp4"
                    parentmeditationId?.let { params["parentMeditationId"] = it.toString() }
                    val periodId = when (any) {
                        is PeriodMeditionBean -> any.periodId
                        is BgmBean -> {
                            // Background track images are preloaded while building the requests.
                            any.background?.preLoadImg {
                            }
                            any.squarePicture?.preLoadImg {
                            }
                            any.bgmId
                        }
                        else -> null
                    }
                    // A null id is sent as the text "null".
                    params["periodId"] = periodId.toString()
                    requests.add(
                        httpMCousreService.getPeriodPlayUrl(params).asyncError<PeriodMeditionBean>()
                            .map { result ->
                                BaseResult<PeriodMeditionBean>().apply {
                                    code = result.code
                                    data = result.data
                                    message = result.message
                                }
                            }
                    )
                }
                val emptyResult = BaseResult<PeriodMeditionBean>()
                if (requests.isEmpty()) {
                    Observable.just(emptyResult)
                } else {
                    // The first failing request ends the merged stream with one empty result, so
                    // later results are dropped; that empty result has no data and is filtered
                    // below.
                    Observable.mergeArray(*requests.toTypedArray())
                        .onErrorReturnItem(emptyResult)
                        .map {
                            // Period images from each play-URL response are preloaded as results
                            // arrive.
                            it.data?.period?.background?.preLoadImg()
                            it.data?.period?.squarePicture?.preLoadImg()
                            it
                        }
                }
            }
            .toList()
            .map { results ->
                val periods = mutableListOf<PeriodMeditionBean>()
                val completeByPeriodId = hashMapOf<Long, Boolean>()
                for (result in results) {
                    if (result?.data != null) {
                        // Only the first result for each periodId is kept; every kept period
                        // starts as not complete.
                        if (!completeByPeriodId.containsKey(result.data?.periodId)) {
                            completeByPeriodId[result.data?.periodId.toLongOrZero()] = false
                            periods.add(result.data!!)
                        }
                    }
                }
                jsCallBean?.mapProgressComplete = completeByPeriodId
                // No usable period at all is reported to download listeners as a failure.
                if (periods.isEmpty()) {
                    ManageMeditationDownload.instance.downloadObservable.postEvent(MessageEvent().apply {
                        what = MessageEvent.MSG_DL_FAIL
                        msg = VoiceStateBean().apply {
                            unionid = jsCallBean
                        }
                    })
                }
                periods
            }
            .map { list ->
                jsCallBean?.mapProgressPeriod = HashSet()
                for (info in list) {
                    val loadMeditation = ManageMeditationDownload.instance.loadMeditation(info.periodId)
                    if (loadMeditation.periodIsExist()) {
                        // A file already on disk counts as fully downloaded, so its progress
                        // equals its size.
                        info.currentProgress = loadMeditation?.fileSize
                        info.fileSize = loadMeditation?.fileSize
                        jsCallBean?.mapProgressPeriod?.add(info)
                        ManageMeditationDownload.instance.downloadObservable.postEvent(MessageEvent().apply {
                            what = MessageEvent.MSG_DL_COMPLETE
                            msg = VoiceStateBean().apply {
                                unionid = jsCallBean
                            }
                        })
                    } else {
                        // Missing files start a download; the callback adds the returned bean to
                        // the progress set when it is non-null.
                        ManageMeditationDownload.instance.downloadMeditation(
                            info.periodId, jsCallBean, info, parentmeditationId
                        ) {
                            if (it != null) {
                                jsCallBean?.mapProgressPeriod?.add(it)
                            }
                        }
                    }
                }
            }
            .subscribe({
            }, {
                // Any error in the chain is shown through toastException; successes need no
                // handling.
                it.toastException()
            })
    }
}

/**
 * Returns 0 when liveRecordType is "1", and 3 for any other value including null.
 */
fun isSingleLiveAndLan(itemChild: LiveinfoBean?) = if (itemChild?.liveRecordType == "1") 0 else 3

fun toMarket(context: Context) {
    val uri = Uri.parse("market://details?id=com.example.app")
    val marketIntent = Intent(Intent.ACTION_VIEW, uri)
    // NEW_TASK is needed when the context is not an Activity.
    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(marketIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

@Suppress("DEPRECATION")
fun getMapGsonByString(params: String?): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    // Null or empty input gives an empty map.
    if (params.isNullOrEmpty()) {
        return map
    }
    try {
        // Parsing into a TreeMap sorts the keys, and the result map keeps that order; values stay
        // as Gson JsonElement objects.
        val jsonMap = getGson().fromJson<TreeMap<String, JsonElement>>(
                params,
                object : TypeToken<TreeMap<String, JsonElement>>() {}.type
        )
        // Map.forEach with two parameters needs API 24, so older versions iterate the entries
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            jsonMap.forEach { k: String, v: JsonElement ->
                map[k] = v
            }
        } else {
            jsonMap.entries.forEach {
                map[it.key] = it.value
            }
        }
        LogUtils.logd("getMapGson json=${jsonMap.toJson()}")
    } catch (e: Exception) {
        // Invalid JSON or a non-object value is reported and leaves the map empty.
        e.toastException("wwyyCheckSupport map出错")
    }
    return map
}

fun autoLoadByNetConnect(presenter: BaseActivity<*>) {
    // The activity reloads only when its load state is not already the success state.
    if (presenter.getLoadService().currentCallback != SuccessCallback::class.java) {
        presenter.handleState(null)
    }

    val supportFragmentManager = presenter.supportFragmentManager
    if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
        for (i in supportFragmentManager.fragments.indices) {
            val fragment = supportFragmentManager.fragments[i]
            if (fragment is BaseFragment<*>) {
                // Every visible BaseFragment whose load service is missing or not in the success
                // state is sent to route 0.
                if (fragment.isVisible) {
                    val service = fragment.getLoadService()
                    if (service?.currentCallback != SuccessCallback::class.java) {
                        fragment.navigateRouter(0)
                    }
                }
            }
        }
    }

}

fun String.md5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    // BigInteger drops leading zero digits, so padStart restores the full 32-character hex form.
    val result = BigInteger(1, bytes).toString(16)
    return result.padStart(32, '0')
}

fun PeriodMeditionBean?.periodIsExist(): Boolean {
    val s = this?.filePath
    // A null bean or empty path means not downloaded; otherwise the answer is whether that file
    // exists now.
    return if (s.isNullOrEmpty()) {
        false
    } else {
        File(s).exists()
    }
}

fun setARouterBean(bean: ARouterBean?, bean1: PeriodMeditionBean?) {
    // periodId is filled only when missing or 0, but meditationId and businessType are always
    // overwritten, even with null when the source is null.
    if (bean?.extra?.params?.periodId.toLongOrZero() == 0L) {
        bean?.extra?.params?.periodId = bean1?.periodId
    }
    bean?.extra?.params?.meditationId = bean1?.meditationId
    bean?.extra?.params?.businessType = bean1?.businessType

}

/**
 * Null becomes ""; any other string, blank ones included, is returned unchanged.
 */
val String?.empty: String
    get() = this ?: ""

/**
 * Function forms of [empty], for callers that write getEmpty.
 */
@JvmName("getEmptyFun")
fun String?.getEmpty(): String = empty

@JvmName("getEmptyOf")
fun getEmpty(s: String?): String = s.empty
