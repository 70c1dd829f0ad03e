/*
 * Shared top-level helpers for the app: routing ARouterBean payloads to native screens or the H5
 * container, creating and backing up device and session identifiers, file and MediaStore storage,
 * clipboard reading, JSON conversion, number and text formatting, and building spannable text.
 * byARouter is the central dispatcher. It reports the bean's event, gates on login and skips
 * repeated web pages, then either passes a URL to jumpUrlWeb and jumpUrlWebParam or maps
 * extra.params.url to an ARouterUtil target. Identifiers flow from findOrSetLocalData through
 * getLocalData, getUUID and saveFile for backups, or through getSessionID and getUniqueID for
 * fresh values; the results are kept in AppPrefs and passed to SaveSessionService. Shared state
 * lives in the lazy spf wrapper, AppPrefs, UserInfoStore and the BaseApplication singleton, so
 * most functions need the application to exist already.
 */
package com.melrenia.des.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaDrm
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.annotation.AnyRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.PreferencesWrapper
import com.melrenia.des.base.SaveSessionService
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.AppPrefs
import com.melrenia.des.common.Constants
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.http.getHttpUserService
import com.melrenia.des.common.http.reportActivation
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.common.model.UUIDBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.common.web.BaseWebActivity
import com.melrenia.des.widget.dialog.ToastDialog

import app.resources.ColorRes2
import app.resources.StringResourceIds

import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.schedulers.Schedulers as SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadScheduler

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.TreeMap
import java.util.UUID
import java.util.regex.Pattern

/**
 * Joins the receiver and the argument in a new StringBuilder. StringBuilder appends a null on
 * either side as the text "null", so null.append("x") gives "nullx".
 */
fun String?.append(str: String?): StringBuilder {
    return StringBuilder().append(this).append(str)
}

/**
 * Routes a server-supplied ARouterBean. It fills in the parent business type and reports the
 * bean's event. It sends logged-out users to login when needLogin is set. It then opens bean.url
 * in the web container, or a native page chosen by extra.path and extra.params.url. A null bean
 * does nothing. A null receiver is replaced by the top activity, which may also be null; branches
 * that need an Activity then do nothing.
 */
fun Context?.byARouter(bean: ARouterBean?) {
    bean?.let {
        var context = this
        if (context == null) {
            context = AppManager.topActivity()
        }
        // parentBusinessType defaults to the bean's own businessType. Only when that is also null
        // is a params.businessType of 26 copied up. Both writes change the caller's bean, which
        // the liveRoom branch later serializes with toJson.
        if (it.extra?.params?.parentBusinessType == null && it.businessType != null) {
            it.extra?.params?.parentBusinessType = it.businessType
        }
        if (it.extra?.params?.parentBusinessType == null) {
            if (it.extra?.params?.businessType == 26) {
                it.extra?.params?.parentBusinessType = it.extra?.params?.businessType
            }
        }
        // The event is uploaded before the login gate, so it is reported even when navigation is
        // deferred to after login.
        if (!it.eventkey.isNullOrEmpty() && !it.eventname.isNullOrEmpty()) {
            UpLogHelper.upEvent(it.eventkey, it.eventname!!)
        }
        // Needs login but not logged in: the bean is stashed on BaseApplication and the login
        // screen opens with request code 6666. The login screens open it once the login succeeds.
        if (it.extra?.params?.needLogin.toBooleanNonNull() && !isLogin) {
            BaseApplication.getInstance().routerBean = it
            val activity = context
            if (activity is Activity) {
                ARouterUtil.toLoginActivity(activity, 6666)
            } else {
                ARouterUtil.toLoginActivity(null, 6666)
            }
            return@let
        }
        // A non-empty url takes priority over type and extra. The page branch below runs only when
        // url is null or empty.
        if (!it.url.isNullOrEmpty()) {
            // Only sources 981 and 982 compare against the first entry of AppManager.webActivity,
            // and only while the top activity is a BaseWebActivity. Any other source, or an empty
            // tracked list, goes straight to jumpUrlWeb.
            when (it.soure) {
                981, 982 -> {
                    //默认需要判断重复
                    (AppManager.topActivity() as? BaseWebActivity)?.apply {
                        if (AppManager.webActivity.isNullOrEmpty()) {
                            return@apply
                        }
                        try {
                            val bean1 = AppManager.webActivity.first()
                            val uri1 = Uri.parse(it.url?.let { url -> ARouterUtil.resolveUrl(url) }.getEmpty())
                            // Two URLs count as the same page when the resolved URL's path equals
                            // the tracked mUrlPath and the paths inside their hash fragments
                            // match. For example, #/plan?a=1 and #/plan?a=2 are treated as equal,
                            // because the fragment query is ignored.
                            if (uri1.path == bean1.mUrlPath) {
                                val uri2 = Uri.parse(bean1.url)
                                val frag1 = uri1.fragment
                                val frag2 = uri2.fragment
                                val fragUri1 = Uri.parse(frag1)
                                val fragUri2 = Uri.parse(frag2)
                                if (fragUri1.path == fragUri2.path) {
                                    // 同一页面：981 不再跳转，982 关闭当前页后重新打开
                                    if (it.soure != 982) {
                                        return@let
                                    }
                                    finish()
                                }
                            }
                        } catch (e: Exception) {
                            // A parse failure only shows the debug toast; the jump below still
                            // happens.
                            toastException(e, "解析url出错")
                        }
                    }
                }
            }
            // Source 982 also reaches this call after finish(), so the page is reopened with the
            // new URL.
            it.url?.jumpUrlWeb(context)
        } else {
            // Only type "page" is handled here. A bean of any other type with no url does nothing.
            if (it.type == "page") {
                when (it.extra?.path) {
                    "app" -> {
                        // Each target in this first when ends with return@let, and a null
                        // params.url stops here as well. Any other value falls through to the
                        // second when further down.
                        when (it.extra?.params?.url) {
                            null -> {
                                return@let
                            }
                            "actionTrainPlay" -> {
                                // Only OPEN_TYPE 1 builds a JsCallPlayBean with status 2 and opens
                                // the player; other values just return.
                                when (it.extra?.params?.OPEN_TYPE) {
                                    1 -> {
                                        val bean = JsCallPlayBean().apply {
                                            courseId = it.extra?.params?.courseId
                                            stageId = it.extra?.params?.stageId
                                            taskId = it.extra?.params?.taskId
                                            businessType = it.extra?.params?.businessType
                                            jumpUrl = it.extra?.params?.jumpUrl
                                            status = 2
                                        }
                                        ARouterUtil.openJsPlay(bean)
                                    }
                                }
                                return@let
                            }
                            "myDownload" -> {
                                ARouterUtil.toDownload()
                                return@let
                            }
                            "study_record" -> {
                                val activity = context
                                if (activity is Activity) {
                                    ARouterUtil.toStudyRecord(activity)
                                }
                                return@let
                            }
                            "playCourse" -> {
                                val bean = JsCallPlayBean().apply {
                                    courseId = it.extra?.params?.courseId
                                    periodId = it.extra?.params?.periodId
                                    type = "1"
                                }
                                // A stop-play event is posted first in every case. If a player
                                // screen from the list is on top, a LiveActivity gets another stop
                                // message, while any other listed screen is finished, so the new
                                // course does not open above it.
                                eventPost(MessageEvent.MSG_TO_STOP_PLAY_M, true)
                                AppManager.topActivityName?.let { name ->
                                    if (name.contains("ConsultDetailActivity") || name.contains("PlayCourseActivity") || name.contains(
                                            "VideoPlayVActivity"
                                        ) || name.contains("HealthyPlayActivity") || name.contains(
                                            "LiveActivity"
                                        ) || name.contains("ObservationCourseActivity")
                                    ) {
                                        if (name.contains("LiveActivity")) {
                                            eventPost(MessageEvent.MSG_TO_STOP_PLAY_M)
                                        } else {
                                            val act = AppManager.topActivity()
                                            act?.finish()
                                        }
                                    }
                                }
                                // Playback starts only when courseId is non-empty; the stop event
                                // and the finish above happen either way.
                                it.extra?.params?.courseId.let { id ->
                                    if (!id.isNullOrEmpty()) {
                                        ARouterUtil.getWzhProvider()?.playMedia(bean, context)
                                    }
                                }

                                return@let
                            }
                            "debug" -> {
                                ARouterUtil.toTestPage()
                                return@let
                            }
                            "liveRoom" -> {
                                // Nothing happens without a liveConfigId. showMessage("") covers a
                                // WanActivity while the liveConfig request runs through
                                // PresenterUtils.asyncError, and both the success path and the
                                // error path undo it.
                                context?.runOnUiThread {
                                    it.extra?.params?.liveConfigId?.let { liveConfigId ->
                                        if (context is WanActivity<*>) {
                                            context.showMessage("")
                                        }
                                        PresenterUtils.run {
                                            getHttpUserService().liveConfig(mapOf("liveConfigId" to liveConfigId))
                                                .asyncError<LiveinfoBean>()
                                        }.subscribe({ result ->
                                            // showLoading puts the page content back over the
                                            // state that showMessage put up.
                                            if (context is WanActivity<*>) {
                                                context.showLoading()
                                            }
                                            // Any non-null liveRecordType other than "1" opens the
                                            // live screen with mode 3; "1" or null uses mode 0.
                                            // Both calls pass the whole bean as JSON.
                                            if (result.data?.liveRecordType != null && result.data?.liveRecordType != "1") {
                                                ARouterUtil.toLiveActivity(liveConfigId, 3, it.toJson())
                                            } else {
                                                ARouterUtil.toLiveActivity(liveConfigId, 0, it.toJson())
                                            }
                                        }) { e: Throwable ->
                                            if (context is WanActivity<*>) {
                                                context.showLoading()
                                            }
                                            toastException(e, "直播路由出错")
                                        }
                                    }
                                }
                                return@let
                            }
                            "login" -> {
                                ARouterUtil.toLoginActivity()
                                return@let
                            }
                            "myMsg" -> {
                                ARouterUtil.toLoginMsg()
                                return@let
                            }
                            "openDraft" -> {
                                ARouterUtil.toDraft()
                                return@let
                            }
                            "setting_system" -> {
                                // Opens the system notification settings through openNotify, and
                                // only when an Activity is available.
                                val activity = context
                                if (activity is Activity) {
                                    activity.openNotify()
                                }
                                return@let
                            }
                            "setting_meditation" -> {
                                ARouterUtil.toSetting()
                                return@let
                            }
                            "chat" -> {
                                val bean = OrderInfoBean().apply {
                                    orderNo = it.extra?.params?.orderNo
                                    businessType = it.extra?.params?.businessType
                                }
                                ARouterUtil.toChat(bean)
                                return@let
                            }
                            "playground", "playAudio" -> {
                                // Handles player screens on top the same way playCourse does, but
                                // without the first stop event. The popup then opens through the
                                // context, or through the Application when no context could be
                                // found.
                                AppManager.topActivityName?.let { name ->
                                    if (name.contains("ConsultDetailActivity") || name.contains("PlayCourseActivity") || name.contains(
                                            "VideoPlayVActivity"
                                        ) || name.contains("LiveActivity") || name.contains("HealthyPlayActivity") || name.contains(
                                            "ObservationCourseActivity"
                                        )
                                    ) {
                                        if (name.contains("LiveActivity")) {
                                            eventPost(MessageEvent.MSG_TO_STOP_PLAY_M)
                                        } else {
                                            val act = AppManager.topActivity()
                                            act?.finish()
                                        }
                                    }
                                }
                                val act = context
                                if (act != null) {
                                    act.toMeditationRouter(it, null)
                                } else {
                                    BaseApplication.getInstance()
                                        .toMeditationRouter(it, null)
                                }
                                return@let
                            }
                            "videoDetail" -> {
                                val activity = context
                                if (activity is Activity) {
                                    it.extra?.params?.let { params -> ARouterUtil.openVideoPlay(params) }
                                }
                                return@let
                            }
                            "qqFeedback" -> {
                                "https://support.qq.com/products/YOUR_PRODUCT_ID".jumpUrlWeb(context, source = 1100)
                                return@let
                            }
                        }
                        // A second dispatch for targets that do not return early. "message" opens
                        // tab 5 at params.position, which is 0 when missing.
                        when (it.extra?.params?.url) {
                            "message" -> {
                                ARouterUtil.openTab(5, position = it.extra?.params?.position.toIntOrZero())
                            }
                            "publishthink" -> {
                                // With a questionId, the community provider opens that question.
                                // Otherwise a new post starts from textCount and topicId with
                                // request code 130. Both need an Activity.
                                val activity = context
                                if (activity is Activity) {
                                    if (!it.extra?.params?.questionId.isNullOrEmpty()) {
                                        ARouterUtil.getCommunityProvider()?.getQuestionDetail(activity, it.extra?.params, 1)
                                    } else {
                                        val bean = PostTagBean().apply {
                                            textCount = it.extra?.params?.textCount
                                            topicId = it.extra?.params?.topicId
                                        }
                                        ARouterUtil.toThink(activity, bean.toJson(), 130)
                                    }
                                }
                            }
                        }
                    }
                    "web" -> {
                        // The "web" path opens params.url in the H5 container and ignores an empty
                        // url.
                        if (it.extra?.params?.url.isNullOrEmpty()) {
                            return@let
                        }
                        it.extra?.params?.url?.jumpUrlWeb(context)
                    }
                }
            }
        }
    }
}

/**
 * Java entry point that takes the context as an ordinary parameter.
 */
@JvmName("byARouterOf")
fun byARouter(context: Context?, bean: ARouterBean?) = context.byARouter(bean)

/**
 * Resets the saved point counter, clears the stored user and posts the logout event, in that
 * order, so the user is already cleared when the event goes out.
 */
fun clearSession() {
    spf.putLong("spf_farm_point", 0L).commit()
    UserInfoStore.saveUserInfo(null)
    eventPostLoginOut()
}

/**
 * 点击文字，没有下划线
 */
fun clickableNoLine(
    textColor: Int? = null,
    onClick: (View) -> Unit
): ClickableSpan {
    // Calls super first so the default link colour applies, then replaces it with textColor when
    // one is given and turns the underline off.
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            textColor?.let { ds.color = it }
            ds.isUnderlineText = false
        }
    }
}

/**
 * Resolves a colour resource id to an ARGB int through ContextCompat for this context.
 */
fun Context.colorRes(resColor: Int): Int {
    return ContextCompat.getColor(this, resColor)
}

@JvmName("colorResOf")
fun colorRes(context: Context, resColor: Int): Int = context.colorRes(resColor)

/**
 * Copies src to destPath/name, creating folders and replacing any existing file. Returns false
 * when src or destPath is null, or when opening or transferring fails. An error while closing the
 * channels is only reported, and the result is still true.
 */
fun copyFile(src: File?, destPath: String?, name: String): Boolean {
    if (src == null || destPath == null) {
        return false
    }
    // mkdirs does nothing when the folder already exists. A failed createNewFile is only reported,
    // because FileOutputStream below creates the file anyway when its folder exists.
    val destDir = File(destPath).apply { mkdirs() }
    val destFile = File(destDir, name).apply {
        if (exists()) {
            delete()
        }
        try {
            createNewFile()
        } catch (e: Exception) {
            toastException(e, "创建文件失败")
        }
    }
    var fcin: FileChannel? = null
    var fcout: FileChannel? = null
    try {
        fcin = FileInputStream(src).channel
        fcout = FileOutputStream(destFile).channel
        // One transferTo call moves the whole source size straight from channel to channel.
        fcin!!.transferTo(0L, fcin.size(), fcout)
    } catch (e: FileNotFoundException) {
        toastException(e, "创建文件失败")
        runCatching { fcin?.close() }
        runCatching { fcout?.close() }
        return false
    } catch (e: IOException) {
        toastException(e, "创建文件失败")
        runCatching { fcin?.close() }
        runCatching { fcout?.close() }
        return false
    }
    try {
        fcin?.close()
        fcout?.close()
    } catch (e: IOException) {
        toastException(e, "创建文件失败")
    }
    return true
}

/**
 * Writes content as a text/plain file named docName under Download/Save. On API 29 and later it
 * goes through MediaStore. When the insert returns null, or anything throws, the legacy path under
 * getExternalPath writes the file instead.
 */
fun createDocFile(docName: String, content: String) {
    val path = Environment.DIRECTORY_DOWNLOADS + File.separator + "Save"
    // 写入 MediaStore 失败时使用旧方式存储文件
    var useOldMeant = true
    if (Build.VERSION.SDK_INT >= 29) {
        try {
            var insertFailed = false
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, docName) //设置文件名
            values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain") //mime_type 设置文件类型
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + File.separator + "Save"
            ) //设置文件存放路径
            val contentUri = MediaStore.Files.getContentUri("external")
            val insertUri = BaseApplication.getInstance().contentResolver.insert(contentUri, values)
            if (insertUri != null) {
                //利用流写入内容
                val outputStream = BaseApplication.getInstance().contentResolver.openOutputStream(insertUri)
                outputStream?.use { it.write(content.toByteArray()) }
            } else {
                insertFailed = true
            }
            LogUtils.logd("insertUri=$insertUri---docName=$docName")
            // useOldMeant becomes false only after a successful insert and write. An exception
            // leaves it true, so the fallback runs.
            useOldMeant = insertFailed
        } catch (e: Exception) {
        }
    }
    if (useOldMeant) {
        // getExternalPath may fall back to the app's own folders. writeText replaces any content
        // already in the file.
        try {
            val externalPath = getExternalPath(path)
            val file = File(externalPath, docName)
            if (!file.exists()) {
                file.createNewFile()
            }
            //利用kotlin的扩展函数，直接写入
            file.writeText(content)
        } catch (e: Exception) {
            toastException(e, "创建文件出错，有可以是没有空间或没有权限")
        }
    }
}

/**
 * 删除文件
 */
fun delete(path: String?) {
    // A null path does nothing. An existing file is deleted, and errors are reported through
    // toastException.
    if (path != null) {
        try {
            val wallPaperFile = File(path)
            if (wallPaperFile.exists()) {
                wallPaperFile.delete()
            }
        } catch (e: Exception) {
            toastException(e, "删除文件")
        }
    }
}

/**
 * Makes sure a device id (uuid) and a session id exist in AppPrefs, and returns a bean saying how
 * the session was obtained. When both are already stored, nothing else runs and a default UUIDBean
 * comes back. Otherwise each missing value is taken from the backup read by getLocalData, or newly
 * derived with getSessionID. Both are then written to AppPrefs and passed to SaveSessionService.
 */
fun findOrSetLocalData(activity: Activity): UUIDBean {
    var uuid = AppPrefs.readPref(AppPrefs.getDnKey())
    var session = AppPrefs.readPref(AppPrefs.getTokenKey())
    var entry = AppPrefs.readPref(AppPrefs.getEntryKey())
    LogUtils.logd("getLocalData findOrSetLocalData entry=$entry session=$session uuid=$uuid")
    var isNew = false
    // The entry value is resolved once and saved, separately from the id work below.
    if (entry.isNullOrEmpty()) {
        entry = HttpBase.resolveEntry(false).getEmpty()
        LogUtils.logd("getLocalData findOrSetLocalData entry=$entry ")
        AppPrefs.writePref(entry, AppPrefs.getEntryKey())
    }
    var uuidBean = UUIDBean()
    if (session.isNullOrEmpty() || uuid.isNullOrEmpty()) {
        val map = HashMap<String, String?>()
        var mapLocal = HashMap<String, String>()
        mapLocal = getLocalData()
        LogUtils.logd("getLocalData findOrSetLocalData zid= mapLocal=$mapLocal")
        // A missing session marks the install as active. The first time spf_first_time is still 0,
        // an APP_ACTIVE_NEW log is sent and the time is stored, so that log fires once per
        // preferences lifetime.
        if (session.isNullOrEmpty()) {
            spf.putBoolean("spf_active", true).commit()
            if (spf.getLong("spf_first_time", 0L) == 0L) {
                ARouterUtil.getWzhProvider()?.miLog("APP_ACTIVE_NEW")
                spf.putLong("spf_first_time", System.currentTimeMillis()).commit()
            }
        }
        // uuid and session are derived with different mix values, "" and "session", so on one
        // device they differ even though both come from getUniqueID.
        if (uuid.isNullOrEmpty()) {
            uuid = if (mapLocal.containsKey("UUID") && !mapLocal["UUID"].isNullOrEmpty()) {
                mapLocal["UUID"].getEmpty()
            } else {
                getSessionID("").uuid.getEmpty()
            }
        }
        map["UUID"] = uuid
        // A session recovered from the backup counts as a known device: the bean gets code 50017
        // and isNewUser stays false. Only a newly derived session sets isNew and sends APP_ACTIVE.
        if (session.isNullOrEmpty()) {
            if (mapLocal.containsKey("session") && !mapLocal["session"].isNullOrEmpty()) {
                session = mapLocal["session"].getEmpty()//拿到session就不算新设备了
                uuidBean.apply {
                    msg = "session是从文件里读取的"
                    code = "50017"
                    this.uuid = session
                }
            } else {
                uuidBean = getSessionID("session")
                session = uuidBean.uuid.getEmpty()
                isNew = true
            }
        }
        // Both values are written even when only one was missing, and both are passed to
        // SaveSessionService.
        map["session"] = session
        AppPrefs.writePref(session, AppPrefs.getTokenKey())
        AppPrefs.writePref(uuid, AppPrefs.getDnKey())
        uuidBean.isNewUser = isNew
        if (isNew) {
            ARouterUtil.getWzhProvider()?.miLog("APP_ACTIVE")
        }
        LogUtils.logd("getUniquePsuedoID findOrSetLocalData end isNewUser=${uuidBean.isNewUser}  map=$map")
        //存储文件方便卸载重装获取
        val intent = Intent(activity, SaveSessionService::class.java)
        intent.putExtra("UUID", uuid)
        intent.putExtra("session", session)
        activity.startService(intent)
    }
    return uuidBean
}

/**
 * Reports registration only when registry converts to true; a null receiver or a false value does
 * nothing. The upload carries userKey, unionid and the oaid stored in spf.
 */
fun UserInfoBean?.firstRegister() {
    LogUtils.logd("firstRegister registry=${this?.registry} ")
    if (this?.registry.toBooleanNonNull()) {
        reportActivation("2")
        ARouterUtil.getWzhProvider()?.miLog("APP_REGISTER")
        val proBean = UpPropertyBean().apply {
            userKey = this@firstRegister?.userKey
            unionid = this@firstRegister?.unionid
        }
        val oaid = spf.getString("spf_safe_oaid_Only", "")
        LogUtils.logd("firstRegister oaid=$oaid ")
        proBean.oaid = oaid
        UpLogHelper.upEvent("app_register_success", "app_注册成功", "loginindex", proBean)
    }
}

/**
 * Parses with HttpBase's Gson. Null or empty input gives null, and so does a parse error (which is
 * also reported), so callers cannot tell the two cases apart.
 */
fun <T> String?.fromJson(clazz: Class<out T>): T? {
    if (this.isNullOrEmpty()) {
        return null
    }
    return try {
        HttpBase.getGson().fromJson(this, clazz)
    } catch (e: Exception) {
        toastException(e, "fromJson 出错")
        null
    }
}

@JvmName("fromJsonOf")
fun <T> fromJson(json: String?, clazz: Class<out T>): T? = json.fromJson(clazz)

/**
 * Returns the shared external storage root when it is writable, otherwise the app's private files
 * folder.
 */
fun getAppRootPath(): File {
    val result = if (isExternalStorageWritable()) {
        Environment.getExternalStorageDirectory()
    } else {
        BaseApplication.getInstance().filesDir
    }
    return result
}

@Synchronized
fun getClipboardFirstString(
    activity: Context,
    splitString: String = Constants.ticketContent,
    isClear: Boolean = true
): String {
    try {
        if (activity.getSystemService(Context.CLIPBOARD_SERVICE) != null
            && activity.getSystemService(Context.CLIPBOARD_SERVICE) is ClipboardManager
        ) {
            val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            Log.e("getClipboardFirstString", "getPop getClipboardFirstString manager=$manager ")
            val isHasURL =
                manager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_URILIST)
                    .toBooleanNonNull()
            val isText = manager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
                .toBooleanNonNull()
            val isHTML =
                manager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)
                    .toBooleanNonNull()
            val isIntent =
                manager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_INTENT)
                    .toBooleanNonNull()
            Log.e("getClipboardFirstString", "getPop getClipboardFirstString isHasURL=$isHasURL")
            // Only isText decides whether items are scanned; the URL flag is only logged.
            if (isText) {
                var item: CharSequence? = null
                for (i in 0 until manager.primaryClip?.itemCount!!) {
                    val text = manager.primaryClip?.getItemAt(i)?.text
                    if (text?.contains(splitString).toBooleanNonNull()) {
                        item = text
                        break
                    }
                }
                // With no matching item, item stays null and toString gives "null". That splits
                // into one piece, so the result is an empty string.
                val addedTextString = item.toString()
                Log.e("getClipboardFirstString", "getPop getClipboardFirstString addedTextString=$addedTextString")
                if (addedTextString.isNotEmpty()) {
                    val lists = addedTextString.split(splitString)
                    if (lists.size >= 2) {
                        val text = lists[1]
                        // The clipboard is cleared only for the default separator and only when
                        // isClear is true, so a value read with the default settings is not read
                        // again.
                        if (splitString == Constants.ticketContent && isClear) {
                            manager.setPrimaryClip(ClipData.newPlainText("", ""))
                        }
                        return text
                    }
                }
            }
        }
    } catch (e: Exception) {
        toastException(e, "粘贴板出错")
        e.printStackTrace()
    }
    return ""
}

@JvmName("clipboardFirstStringOf")
fun Context.getClipboardFirstString(splitString: String = Constants.ticketContent, isClear: Boolean = true): String =
    getClipboardFirstString(this, splitString, isClear)

/**
 * 获取当前进程名
 */
fun getCurrentProcessName(context: Context): String {
    // Finds this process's name by matching its pid in ActivityManager's list of running
    // processes. Returns an empty string when there is no match or on error.
    try {
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps = am.runningAppProcesses
        if (runningApps != null && runningApps.size > 0) {
            for (procInfo in runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName
                }
            }
        }
    } catch (ignored: Throwable) {
    }

    return ""
}


/**
 * Returns the app's external files folder, or parentPath inside it, creating the folder if it is
 * missing. When getExternalFilesDir gives null, the result is an empty string.
 */
fun getExteranFileDir(parentPath: String? = null): String {
    val contextApp: Application = BaseApplication.getInstance()
    var parentFile: File? = contextApp.getExternalFilesDir(null)
    if (parentPath != null && parentFile != null) {
        parentFile = File(parentFile, parentPath)
    }
    if (parentFile != null && !parentFile.exists()) {
        parentFile.mkdirs()
    }
    return parentFile?.absolutePath.getEmpty()
}

/**
 * Works like getExteranFileDir, but starts from the external cache folder.
 */
fun getExternalCacheDir(parentPath: String? = null): String {
    var parentFile: File? = BaseApplication.getInstance().externalCacheDir
    if (parentPath != null && parentFile != null) {
        parentFile = File(parentFile, parentPath)
    }
    if (parentFile != null && !parentFile.exists()) {
        parentFile.mkdirs()
    }
    return parentFile?.absolutePath.getEmpty()
}

/**
 * Picks a folder in this order. First, shared public storage when it is writable and permitted:
 * the root when parentPath is empty, otherwise the public folder of that name. Next, parentPath
 * inside the app's external files folder. Last, parentPath inside filesDir. The chosen folder is
 * created if absent. A null parentPath with no shared storage gives an empty string.
 */
fun getExternalPath(parentPath: String? = null): String {
    var parentFile: File? = null
    if (isExternalStorageWritable() && hasReadWritePermiss()) {
        parentFile = if (parentPath.isNullOrEmpty()) {
            Environment.getExternalStorageDirectory()
        } else {
            Environment.getExternalStoragePublicDirectory(parentPath)
        }
    }
    if (parentFile == null) {
        val dirApp = BaseApplication.getInstance().getExternalFilesDir(null)
        if (parentPath != null) {
            parentFile = File(dirApp, parentPath)
        }
    }
    if (parentFile == null) {
        val dirApp = BaseApplication.getInstance().filesDir
        if (parentPath != null) {
            parentFile = File(dirApp, parentPath)
        }
    }
    if (parentFile != null && !parentFile.exists()) {
        parentFile.mkdirs()
    }
    val path = parentFile?.absolutePath.getEmpty()
    LogUtils.logd("getExternalPath  path=$path")
    return path
}


/**
 * 获取手机的出厂时间
 */
fun getFactoryTime(): String {
    // Runs stat on /cache and keeps the digits from the access-time line, the one with "Access:"
    // but not "Uid:". Every run of nine zeros is then removed. An empty string comes back when the
    // digit string equals the fixed literal, or when the command or parsing fails.
    val sb = StringBuilder()
    var time = ""
    try {
        val command = arrayOf("/system/bin/stat", "/cache")
        val dd = ProcessBuilder(*command).start()
        val `in` = dd.inputStream
        val bytes = ByteArray(24)
        var n: Int
        while (`in`.read(bytes).also { n = it } != -1) {
            sb.append(String(bytes, 0, n))
        }
        `in`.close()
        val stamp = sb.toString()
        val t = stamp.split("\n").toTypedArray()
        val ts = StringBuilder()
        for (tt in t) {
            if (tt.contains("Access:") && !tt.contains("Uid:")) {
                for (c in tt.toCharArray()) {
                    if (Character.isDigit(c)) {
                        ts.append(c)
                    }
                }
            }
        }
        if (ts.toString() != "19700101080000000000000") {
            time = ts.toString().replace("000000000", "")
        }
    } catch (e: Exception) {
        Log.e("getUniquePsuedoID", "getFactoryTime Exception happen to get factory time ")
    }
    Log.e("getUniquePsuedoID", "getFactoryTime time $time")
    return time
}

//获取FileId
@SuppressLint("Range")
fun getFileId(cursor: Cursor?): String? {
    // Reads the current row of a MediaStore cursor, logs its columns and returns _ID as a string;
    // a null cursor gives null. The cursor must already be on a row.
    val _ID = cursor?.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
    val DISPLAY_NAME = cursor?.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
    val RELATIVE_PATH = cursor?.getString(cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH))
    val MIME_TYPE = cursor?.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
    val PARENT = cursor?.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.PARENT))
    val text = "_ID=$_ID\n" +
            "DISPLAY_NAME=$DISPLAY_NAME\n" +
            "RELATIVE_PATH=$RELATIVE_PATH\n" +
            "MIME_TYPE=$MIME_TYPE\n" +
            "PARENT=$PARENT"
    LogUtils.logd("insertUri3=$text")
    return _ID
}

/**
 * Builds a Gson that reads the TreeMap<String, Any> type with a custom deserializer. Top-level
 * keys are copied into a TreeMap in sorted order, with their values left as raw JsonElements, and
 * a null element gives an empty map. Other types use Gson's defaults.
 */
fun getGson(): Gson {
    val gsonBuilder = GsonBuilder()
    val gson = gsonBuilder
        .registerTypeAdapter(object : TypeToken<TreeMap<String, Any>>() {}.type,
            object : JsonDeserializer<TreeMap<String, JsonElement>> {
                override fun deserialize(
                    json: JsonElement?,
                    typeOfT: Type?,
                    context: JsonDeserializationContext?
                ): TreeMap<String, JsonElement> {
                    val map = TreeMap<String, JsonElement>()
                    val jsonObject = json?.asJsonObject
                    jsonObject?.entrySet()?.forEach {
                        map[it.key] = it.value
                    }
                    return map
                }
            }).create()
    return gson
}

/**
 * Reads the id backup for findOrSetLocalData. From Android Q on, it queries MediaStore files whose
 * RELATIVE_PATH starts with the Downloads folder; when there are no rows at all, it falls back to
 * the legacy file through getUUID. Before Q it always uses getUUID. Query errors are printed and
 * leave the map empty.
 */
@SuppressLint("Range")
fun getLocalData(isDelete: Boolean = false): HashMap<String, String> {
    var map = HashMap<String, String>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        var cursor: Cursor? = null
        try {
            val collection = MediaStore.Files.getContentUri(
                "external"
            )
            val projection = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.RELATIVE_PATH,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE,
                MediaStore.Files.FileColumns.PARENT
            )
            val selection = " ${MediaStore.MediaColumns.RELATIVE_PATH} " + " like ?"
            val selectionArgs = arrayOf(Environment.DIRECTORY_DOWNLOADS + "%")
            val sortOrder = null // sort order
            cursor = BaseApplication.getInstance().contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )
            LogUtils.logd("getLocalData insertUri2=${cursor?.count}")
            if (cursor?.count.toIntOrZero() == 0) {
                map = getUUID(isDelete)
            } else {
                var isFound = false
                // The first row whose display name contains Constants.uuidName is read through
                // saveFile, or deleted when isDelete is set. Every later match is deleted, so one
                // backup remains. If rows exist but none match, the map stays empty and the legacy
                // file is not tried.
                while (cursor?.moveToNext() == true) {
                    val DISPLAY_NAME =
                        cursor?.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                    val _ID =
                        getFileId(cursor)
                    val RELATIVE_PATH =
                        cursor?.getString(cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH))
                    LogUtils.logd("getLocalData RELATIVE_PATH=$RELATIVE_PATH    DISPLAY_NAME=$DISPLAY_NAME==${Constants.uuidName}")
                    if (DISPLAY_NAME.getEmpty().contains(Constants.uuidName)) {
                        val mUri = ContentUris.withAppendedId(
                            collection,
                            _ID.toLongOrZero()
                        )
                        if (isFound) {//已经处理过一个文件，多余文件删除
                            val delete = BaseApplication.getInstance().contentResolver.delete(mUri, null, null)
                            LogUtils.logd("getLocalData 删除多余的 DISPLAY_NAME=$DISPLAY_NAME delete=$delete")
                            continue
                        }
                        if (isDelete) {
                            val delete = BaseApplication.getInstance().contentResolver.delete(mUri, null, null)
                            LogUtils.logd("getLocalData 删除空的UUID2.TXT delete=$delete")
                        } else {
                            saveFile(Constants.uuidTxt, mUri, map)
                        }
                        isFound = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    } else {
        map = getUUID(isDelete)
    }
    return map
}

/**
 * Returns the fragment paths, without any query, of the meditation H5 tab pages: "/", "/plan",
 * "/sleep", "/practice", "/profile". The sleep URL has no "?", but its fragment comes out the same
 * way.
 */
fun getMeditationMain(): ArrayList<String> {
    val arrayList = arrayListOf<String>()
    val p1Uri = Uri.parse(ApiH5.getHostH5() + "meditation/index.html?#/")
    val p2Uri = Uri.parse(ApiH5.getHostH5() + "meditation/index.html?#/plan")
    val p3Uri = Uri.parse(ApiH5.getHostH5() + "meditation/index.html#/sleep")
    val p4Uri = Uri.parse(ApiH5.getHostH5() + "meditation/index.html?#/practice")
    val p5Uri = Uri.parse(ApiH5.getHostH5() + "meditation/index.html?#/profile")
    arrayList.add(p1Uri.getUriFragment())
    arrayList.add(p2Uri.getUriFragment())
    arrayList.add(p3Uri.getUriFragment())
    arrayList.add(p4Uri.getUriFragment())
    arrayList.add(p5Uri.getUriFragment())
    return arrayList
}

/**
 * Prints the full stack trace, including causes, into a string; null gives an empty string.
 */
fun Throwable?.getMsg(): String {
    this?.let {
        val writer = StringWriter()
        val printWriter = PrintWriter(writer, true)
        it.printStackTrace(printWriter)
        return writer.toString()
    }
    return ""
}

/**
 * Property form of [getMsg].
 */
@get:JvmName("msgOf")
val Throwable?.msg: String
    get() = getMsg()

fun getParam(url: String?, name: String?): String? {
    if (url.isNullOrEmpty() || name.isNullOrEmpty()) {
        return null
    }
    var value: String? = null
    try {
        val uri: Uri = Uri.parse(url)
        if (!name.isNullOrEmpty() && !uri.isOpaque) {
            value = uri.getQueryParameter(name)
            if (value.isNullOrEmpty()) {
                val uri2 = Uri.parse(uri.fragment)
                if (!uri2.isOpaque) {
                    value = uri2.getQueryParameter(name)
                }
            }
        }
        return value
    } catch (e: java.lang.Exception) {
        return value
    }
}

/**
 * Returns x/y as a whole percentage, truncated, so 1 and 3 give 33. A nonzero x whose share is
 * below 1 percent is raised to 1, so 1 of 1000 gives 1 rather than 0. Grouping commas are removed
 * and the last character, the percent sign, is dropped before parsing. A result that cannot be
 * parsed becomes 0.
 */
fun getPercent(x: Int, y: Int): Int {
    val xx = x.toFloat()
    val yy = y.toFloat()
    val efficiencies = NumberFormat.getPercentInstance()
    efficiencies.minimumFractionDigits = 3
    try {
        var result: String = efficiencies.format(xx / yy)
        LogUtils.logd("getPercent percent $x / $y =$result ")
        LogUtils.logd("getPercent percent $xx / $yy =$result ")
        if (result.contains(",")) {
            result = result.replace(",", "").trim()
        }
        // This three-decimal pass only detects shares below 1 percent. If parsing fails here, the
        // error is reported and the whole-number pass still runs.
        val floatResult: Float = result.dropLast(1).toFloat()
        if (floatResult < 1 && floatResult >= 0 && x > 0) {
            return 1
        }
    } catch (e: Exception) {
        toastException(e)
    }
    //不要小数点
    efficiencies.minimumFractionDigits = 0
    var result: String = efficiencies.format(xx / yy)
    if (result.contains(",")) {
        result = result.replace(",", "").trim()
    }
    return result.dropLast(1).toIntOrZero()
}

/**
 * Returns a random UUID as 32 hex characters with the dashes removed.
 */
fun getRandomUUID(): String {
    val u = UUID.randomUUID().toString()
    return u.replace("-", "")
}

/**
 * Builds an android.resource URI from the id's package, type and entry names, such as
 * package/drawable/icon. An unknown id makes Resources throw.
 */
fun getResourcesUri(@AnyRes id: Int): String {
    val resources = BaseApplication.getInstance().resources
    return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
            resources.getResourcePackageName(id) + '/' +
            resources.getResourceTypeName(id) + '/' +
            resources.getResourceEntryName(id)
}

/**
 * Shortens getUniqueID's UUID by joining its dash groups. A standard five-group UUID loses its
 * first group, leaving 24 hex characters (4+4+4+12). The code and msg from getUniqueID are kept.
 */
fun getSessionID(mix: String = ""): UUIDBean {
    val uuidBean = getUniqueID(mix)
    LogUtils.logd("findOrSetLocalData getUniquePsuedoID 1 $mix string=$uuidBean")
    val filter = uuidBean.uuid?.split("-")
    if (!filter.isNullOrEmpty()) {
        if (filter.size >= 5) {
            uuidBean.uuid = (filter[1] + filter[2] + filter[3] + filter[4])
        } else {
            uuidBean.uuid = (filter[0] + filter[1] + filter[2] + filter[3])
        }
    }
    LogUtils.logd("findOrSetLocalData getUniquePsuedoID 2 $mix string=$uuidBean")
    return uuidBean
}

/**
 * Finds an existing folder without creating one. It searches filesDir, then the app's external
 * files folder, then shared storage, the last only when it is writable and permitted. Returns an
 * empty string when parentPath exists in none of them.
 */
fun getSessionPath(parentPath: String? = null): String {
    val parentFileInner: File? = BaseApplication.getInstance().filesDir
    var parentFile: File? = null
    if (parentPath != null) {
        parentFile = File(parentFileInner, parentPath)
        if (!parentFile.exists()) {
            parentFile = null
        }
    }
    if (parentFile == null) {
        val dirApp = BaseApplication.getInstance().getExternalFilesDir(null)
        val file = File(dirApp, parentPath)
        if (file.exists()) {
            parentFile = file
        }
    }

    if (isExternalStorageWritable() && hasReadWritePermiss() && parentFile == null) {
        if (parentPath.isNullOrEmpty()) {
            val dirApp: File = Environment.getExternalStorageDirectory()
            val file = File(dirApp, parentPath)
            if (file.exists()) {
                parentFile = file
            }
        } else {
            val publicDir = Environment.getExternalStoragePublicDirectory(parentPath)
            if (publicDir != null && publicDir.exists()) {
                parentFile = publicDir
            }
        }
    }

    val path = parentFile?.absolutePath.getEmpty()
    LogUtils.logd("getExternalPath  path=$path")
    return path
}

/**
 * Reads the legacy backup file Constants.uuidTxt from the Download/Save folder that getSessionPath
 * finds. Each "key:value" line becomes a map entry, so "UUID:abc" gives map["UUID"] = "abc". A
 * value ends at its second colon. With isDelete the file is removed instead and the map stays
 * empty.
 */
fun getUUID(isDelete: Boolean = false): HashMap<String, String> {
    val map = HashMap<String, String>()
    val path = Environment.DIRECTORY_DOWNLOADS + File.separator + "Save"
    val pathName = getSessionPath(path) + File.separator + Constants.uuidTxt
    val file = File(pathName)
    if (file.exists()) {
        if (isDelete) {
            file.delete()
        } else {
            file.forEachLine { s: String ->
                val fList = s.split(":")
                if (fList.size > 1) {
                    map[fList[0]] = fList[1]
                }
            }
        }
    }
    LogUtils.logd("getLocalData randomUUID   uuid=${map.toJson()}")
    return map
}

/**
 * 获取设备的唯一标识
 */
fun getUniqueID(mix: String = ""): UUIDBean {
    // Derives a name-based UUID (UUID.nameUUIDFromBytes) from the first device source available,
    // plus Constants.ua and mix. The sources, in order, are MediaDrm's device unique id (code
    // 50014), ANDROID_ID (code 50010), and a digit string built from Build field lengths (code
    // 50011). msg records which source was used, with its raw data.
    val bean = UUIDBean()
    val buffer = StringBuffer()
    try {
        val relyedId =
            UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        val mediaDrm = MediaDrm(relyedId)
        val dataM = try {
            mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
        } finally {
            // The DRM object is closed on API 28 and later and released on older versions, whether
            // or not the property read succeeded.
            if (Build.VERSION.SDK_INT >= 28) mediaDrm.close() else mediaDrm.release()
        }
        if (dataM.isNotEmpty()) {
            val byteArray1: MutableList<Byte> = dataM.toMutableList()
            buffer.append("MediaDrm获取UUID 原数据：${byteArray1.toJson()}")
            val homeKey = (Constants.ua).toByteArray()
            byteArray1.addAll(homeKey.toList())
            val autoTickDeta = mix.toByteArray()
            byteArray1.addAll(autoTickDeta.toList())
            val aft = byteArray1.toByteArray()
            bean.uuid = UUID.nameUUIDFromBytes(aft).toString()
            bean.code = "50014"
        }
    } catch (e: Exception) {

    }
    if (bean.uuid.isNullOrEmpty()) {
        val infoID = Settings.Secure.getString(BaseApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID)
        if (!infoID.isNullOrEmpty()) {
            buffer.append("android_id获取UUID 原数据：$infoID")
            val byteArray2: String = infoID + Constants.ua + mix
            bean.uuid = UUID.nameUUIDFromBytes(byteArray2.toByteArray()).toString()
            bean.code = "50010"
        }
    }
    // Last fallback: each Build field adds its length mod 10 as one digit, so a MODEL of 7
    // characters adds "7". Build.TIME mod 10 is appended at the end.
    if (bean.uuid.isNullOrEmpty()) {
        val infoSerial: String = (Build.BOARD.length % 10).toString() + Build.BRAND.length % 10 + Build.DEVICE.length % 10 +
                Build.USER.length % 10 +
                Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10 + Build.HARDWARE.length % 10 + Build.FINGERPRINT.length % 10 +
                Build.VERSION.INCREMENTAL.length % 10 + Build.getRadioVersion().length % 10 +
                Build.TIME % 10
        buffer.append("SERIAL获取UUID 原数据：$infoSerial")
        bean.uuid = UUID.nameUUIDFromBytes((infoSerial + Constants.ua + mix).toByteArray()).toString()
        bean.code = "50011"
    }
    bean.msg = buffer.append("UUID:${bean.uuid}").toString()
    return bean
}

/**
 * Returns the fragment up to its first '?', so "#/plan?x=1" gives "/plan". A URI without a
 * fragment gives an empty string.
 */
fun Uri.getUriFragment(): String {
    var temp = this.fragment.getEmpty()
    var index = -1
    for (i in temp.indices) {
        if (temp[i] == '?') {
            index = i
            break
        }
    }
    if (index >= 0) {
        temp = temp.substring(0, index)
    }
    return temp
}

/**
 * Takes the text after the last '?', or the whole string, splits it on '&', and returns the first
 * item containing name with "name=" removed. Matching is by substring, so with name "id" an
 * earlier item "videoId=5" is returned unchanged. Returns null when nothing matches.
 */
fun String.getUrlParam(name: String): String? {
    var url = this
    val lastWen = lastIndexOf("?")
    url = if (lastWen >= 0) {
        this.substring(lastWen + 1)
    } else {
        url
    }
    val lists = url.split("&")
    for (item in lists) {
        if (item.contains(name)) {
            return item.replace("$name=", "")
        }
    }
    return null
}

/**
 * True when the system auto-rotate setting is on; a missing setting counts as off.
 */
fun isActivityCanRotation(): Boolean {
    return 0 != Settings.System.getInt(
        BaseApplication.getInstance().contentResolver,
        Settings.System.ACCELEROMETER_ROTATION,
        0
    )
}

/**
 * Decides whether to show the update prompt, using spf_update_TIME_LONG stored as
 * "versionCode:timestamp". The prompt is allowed when nothing valid is stored, when
 * DateUtil.nextDay of the timestamp and popDays (0 becomes 1) has passed, or when the stored
 * version code differs from the offered one.
 */
fun isCanUpdateByRule(appVersionResp: APPVersionBean?): Boolean {
    var isOK = true
    val spfUpdateTime = spf.getStringOrNull("spf_update_TIME_LONG")
    var popDays = appVersionResp?.popDays.toIntOrZero()
    if (popDays == 0) {
        popDays = 1
    }
    if (!spfUpdateTime.isNullOrEmpty()) {
        val list = spfUpdateTime.split(":")
        if (list.size >= 2) {
            if (list[1].toLongOrZero() > 0) {
                isOK =
                    System.currentTimeMillis() >= DateUtil.nextDay(list[1].toLongOrZero(), popDays)
                            || list[0] != appVersionResp?.appVersionCode
            }
        }
    }
    return isOK
}

/**
 * True when external storage is mounted and its root can be written; an exception is reported and
 * counts as false.
 */
fun isExternalStorageWritable(): Boolean {
    return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        try {
            val dirApp = Environment.getExternalStorageDirectory()
            File(dirApp.absolutePath).canWrite()
        } catch (e: Exception) {
            toastException(e, "需要权限")
            false
        }
    } else {
        false
    }
}

/**
 * Reloads user info from UserInfoStore on every read. Logged in means the cached user has a
 * non-empty userKey.
 */
var isLogin: Boolean
    get() {
        UserInfoStore.loadUserInfo()
        Log.e("Worker", "isLogin  ")
        return !UserInfoStore.getCachedUser()?.userKey.isNullOrEmpty()
    }
    set(value) {}

@JvmName("isLoginFun")
fun isLogin(): Boolean = isLogin

/**
 * 判断是否是主进程
 */
fun isMainProgress(context: Context): Boolean {
    // True only when the current process name is non-empty and equals the package name, so any
    // process whose name differs from the package name is not the main one.
    try {
        val pro: String = getCurrentProcessName(context)
        val pkgName = context.applicationContext.packageName
        if (pro.isNotEmpty() && !pkgName.isNullOrEmpty() && pro == pkgName) {
            return true
        }
    } catch (e: Exception) {
    }
    return false
}

@JvmName("isMainProgressOf")
fun Context.isMainProgress(): Boolean = isMainProgress(this)

/**
 * Accepts an optional minus sign, digits and an optional fraction. "-12.5" passes; "1.", ".5",
 * "+1" and "1e3" do not.
 */
fun String?.isNumber(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    //一个*代表 0个或 多个   一个 +代表一个或多个 一个?代表0或1个
    val pattern = "^-?\\d+(\\.\\d+)?$"
    val p = Pattern.compile(pattern)
    val m = p.matcher(this)
    return m.matches()
}

//验证密码规则
fun String?.isPsw(): Boolean {
    // A password must have 8 to 30 characters and must not be only digits, only letters or only
    // symbols, so it needs two kinds. "abcd1234" passes; "abcdefgh" and "12345678" fail. Any
    // character other than an ASCII letter or digit counts as a symbol. Parentheses are listed
    // separately because the bracket class excludes them.
    if (this.isNullOrEmpty()) {
        return false
    }
    //  1.密码是8-30位的字符、数字或英文符号（区分大小写）
//  2.密码校验通过的话，需要【包含】如下任意两个及以上符号
//  - 包含字符
//  - 包含数字
//  - 包含英文符号
    val regEx = "^(?![0-9]+\$)(?![a-zA-Z]+\$)(?!([^(0-9a-zA-Z)]|[()])+$)([^(0-9a-zA-Z)]|[()]|[a-zA-Z]|[0-9]){8,30}$"
    val p = Pattern.compile(regEx)
    val m = p.matcher(this)
    return m.matches()

}

fun isWXAppInstalled(): Boolean {
    // Scans every installed package for a name containing the fixed literal and returns true at
    // the first hit.
    val packageManager = BaseApplication.getInstance().packageManager // 获取packagemanager
    val pinfo =
        packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息
    for (info in pinfo) {
        if (info.packageName != null && (info.packageName.contains("com.tencent.mm"))) {
            return true
        }
    }
    return false
}

/**
 * Parses a JSON array of objects, then converts each object to clazz with a new Gson. Null or
 * empty input gives null. Any parse error, including an element that is not an object, gives null
 * for the whole list.
 */
fun <T> String?.jsonToArrayList(clazz: Class<out T>?): List<T>? {
    if (isNullOrEmpty()) {
        return null
    }
    return try {
        val type: Type = object : TypeToken<ArrayList<JsonObject>>() {}.type
        val list: ArrayList<JsonObject>? = Gson().fromJson(this, type)
        val l = arrayListOf<T>()
        list?.forEach {
            l.add(Gson().fromJson(it, clazz))
        }
        l
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

@JvmName("jsonToArrayListOf")
fun <T> jsonToArrayList(json: String?, clazz: Class<out T>?): List<T>? = json.jsonToArrayList(clazz)


/**
 * Packs the display options into an H5ParamBean and passes it to jumpUrlWebParam. A null source or
 * immersive becomes 0, and a null isTabPage becomes false.
 */
fun String.jumpUrlWeb(
    activity: Context? = null,
    title: String? = null,
    source: Int? = 0,
    isTabPage: Boolean? = false,
    immersive: Int? = null,
    mode: Boolean = false,
    bgcolor: Int = -1,
    enter: String? = null
) {
    val bean = H5ParamBean().apply {
        this.title = title
        this.mode = mode
        this.source = source.toIntOrZero()
        this.isTabPage = isTabPage.toBooleanNonNull()
        this.immersive = immersive.toIntOrZero()
        this.bgcolor = bgcolor
        this.enter = enter
    }
    jumpUrlWebParam(activity, bean)
}

/**
 * Resolves the trimmed URL with ARouterUtil.resolveUrl and stops when nothing comes back. A
 * screenMood parameter sets immersive: "2" gives 2, "3" gives 1, any other non-empty value gives
 * 0; without it the caller's value stays. The router config's URL type then decides. Negative
 * opens the H5 page, or the native video player for videoDetail links in app type 1. 40 does
 * nothing. Any other value switches main tab 43 to that position and posts the main-page event.
 */
fun String.jumpUrlWebParam(context: Context? = null, h5ParamBean: H5ParamBean) {
    val urlRedirect = ARouterUtil.resolveUrl(this.trim())
    if (!urlRedirect.isNullOrEmpty()) {
        h5ParamBean.url = urlRedirect
        if (urlRedirect.contains("screenMood")) {
            val screenMood = getParam(urlRedirect, "screenMood")
            if (!screenMood.isNullOrEmpty()) {
                when (screenMood) {
                    "2" -> {
                        h5ParamBean.immersive = 2
                    }
                    "3" -> {
                        h5ParamBean.immersive = 1
                    }
                    else -> {
                        h5ParamBean.immersive = 0
                    }
                }
            }
        }
        val tab = ARouterUtil.getRouterConfig()?.getUrlType(urlRedirect).toIntOrZero()
        if (tab < 0) {
            when {
                // The prefix check uses the string as passed in, not the resolved URL. Without a
                // usable videoId (empty, or the text "null"), the H5 page opens instead.
                this.startsWith("videoDetail", true) && isWZH() -> {
                    val vidoId = getParam(urlRedirect, "videoId")
                    var enter = getParam(urlRedirect, "enter")
                    if (!vidoId.isNullOrEmpty() && vidoId != "null") {
                        val map = HashMap<String, String>().apply {
                            this["videoId"] = vidoId
                        }
                        if (context is WanActivity<*>) {
                            context.showMessage("")
                        }
                        val result = BaseResult<VideoDetailBean>()
                        result.data = VideoDetailBean().apply {
                            composition = "1"
                        }
                        PresenterUtils.run {
                            getHttpUserService().videoDetail(map).asyncError<VideoDetailBean>()
                        }.subscribe({ res ->
                            if (context is WanActivity<*>) {
                                context.showLoading()
                            }
                            // Opens the player with the id the server returned and fixed sort and
                            // recommendation queries. The video's tagMark and secondaryTagId go
                            // into optionQuery, and enter comes from the URL.
                            val bean = ARouterParamBean()
                            bean.videoId = res?.data?.id.toString()
                            bean.enter = enter
                            bean.optionQuery = "tagMark=${res?.data?.tagMark}" + "&secondaryTagId=${res?.data?.secondaryTagId}"
                            bean.mustQuery = "sortType=1&isRecommend=2" + ""
                            ARouterUtil.openVideoPlay(bean)
                        }) { e ->
                            if (context is WanActivity<*>) {
                                context.showLoading()
                            }
                            toastException(e)
                        }
                    } else {
                        ARouterUtil.openH5(h5ParamBean)
                    }
                }
                else -> ARouterUtil.openH5(h5ParamBean)
            }
        } else {
            when (tab) {
                40 -> {

                }
                else -> {
                    ARouterUtil.openTab(43, position = tab)
                    eventPostMainPage(tab)
                }
            }
        }
    }
}

/**
 * Formats one decimal with DecimalFormat's default half-even rounding, so 2.25 gives "2.2".
 */
fun Double.keepOneDecimals(): String {
    return DecimalFormat("#0.0").format(this)
}

/**
 * Formats two decimals and drops a ".00" ending: 3.0 gives "3", 3.5 gives "3.50" and 3.456 gives
 * "3.46". The trimming only works when the locale prints '.' as the decimal separator.
 */
fun Double.keepTwoDecimals(): String {
    var temp = DecimalFormat("#0.00").format(this)
    val list = temp.split(".")
    if (list.size == 2) {
        val p1 = list[1]
        if (p1 == "00") {
            temp = list[0]
        }
    }
    return temp
}

/**
 * Sends the logout request on the io scheduler and handles the reply on the main thread. Success
 * runs callback, then clearSession. Failure runs callback and reports the error, but keeps the
 * local session.
 */
fun logout(isForce: Boolean = true, callback: (() -> Unit)? = null) {
    HashMap<String, String>().apply {

    }.also {
        getHttpUserService().logout(it)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                callback?.invoke()
                clearSession()
            }) {
                callback?.invoke()
                toastException(it)
            }
    }
}

/**
 * Counts above 10000 become tens of thousands with two decimals rounded down, plus the unit. 12345
 * gives "1.23W" and 20000 gives "2.00W"; 10000 itself stays "10000".
 */
fun Int.mill(unin: String = "W"): String {
    return if (this > 10000) {
        (this / 10000.0f).keepTwoDecimals() + unin
    } else {
        this.toString()
    }
}


/**
 * Applies a normal style span to exactly the text builderAction appends. The start is the length
 * before the call, so "ab" plus appended "cd" styles the range 2 to 4.
 */
fun SpannableStringBuilder.normal(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val span = StyleSpan(Typeface.NORMAL)
    val length = length
    builderAction()
    setSpan(
        span, length, this.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Runs block only when every element passes. Each element must be non-null; each String must
 * convert to true with toBooleanNonNull, so "", "0" or "false" stops it; each List must be
 * non-empty. Other types are only checked for null.
 */
fun notNullOrFalse(os: Array<Any?>, block: () -> Unit) {
    var hasValue = true
    for (it in os) {
        if (it == null || (if (it is String) !it.toBooleanNonNull() else it is List<*> && it.isEmpty())) {
            hasValue = false
            break
        }
    }
    if (!hasValue) {
        return
    }
    block()
}

fun openWXApp(activity: Activity) {
    // Starts the package's launcher activity as a new MAIN/LAUNCHER intent in a new task. Nothing
    // happens when the package has no launch intent, and errors are only reported.
    try {
        val wxIntent: Intent? =
            BaseApplication.getInstance().packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (wxIntent != null) {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                component = wxIntent.component
            }
            activity.startActivity(intent)
        }
    } catch (e: Exception) {
        toastException(e, "打开安装微信出错")
    }
}

/**
 * Gson gets a ParameterizedTypeImpl built from clazz rather than the raw Class. Exceptions are not
 * caught here.
 */
fun <T> String.parseString2List(clazz: Class<*>): List<T> {//使用场景：Gson直接解析List<T>
    return Gson().fromJson<List<T>>(this, ParameterizedTypeImpl(clazz))//java.lang.Class<T>無法轉型為java.lang.reflect.ParameterizedType
}

/**
 * Starts a looping player and returns it; the caller must stop and release it. With isMeLanucher,
 * the bundled ringback.mp3 asset plays on the voice-call stream. Otherwise the system default
 * ringtone plays on the ring stream, but only in normal ringer mode; in silent or vibrate mode the
 * player is released and null is returned. Any other failure is reported and gives null.
 */
fun ringTone(isMeLanucher: Boolean): MediaPlayer? {
    try {
        var mediaPlayer: MediaPlayer? = MediaPlayer()
        mediaPlayer?.apply {
            if (isMeLanucher) {
                try {
                    val assetManager = BaseApplication.getInstance().resources.assets
                    assetManager.openFd("ringback.mp3").use { afd ->
                        setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    }
                    setOnErrorListener { mp, what, extra ->
                        LogUtils.logd("assetManager", "what=$what--extra=$extra")
                        true
                    }
                    setAudioAttributes(
                        AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                            .build()
                    )
                    prepare()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                val context = BaseApplication.getInstance()
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val currentMode = audioManager.ringerMode
                if (currentMode == AudioManager.RINGER_MODE_NORMAL) {
                    setAudioAttributes(
                        AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING)
                            .build()
                    )
                    //获取系统默认铃声的Uri
                    val uri: Uri =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                    setDataSource(context, uri)
                } else {
                    release()
                    mediaPlayer = null//处理静音模式和震动模式
                }
                mediaPlayer?.prepare()
            }
        }
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
        return mediaPlayer
    } catch (e: Exception) {
        toastException(e, "ringTone")
        return null
    }
}

/**
 * Reads a MediaStore backup into the given map, one "key:value" line per entry. MediaStore content
 * is copied to the app's external files folder under filename only when no local copy exists yet.
 * Lines are then read from that local copy, so an existing copy takes precedence over the
 * MediaStore file. If nothing parses, the MediaStore entry is deleted.
 */
fun saveFile(filename: String, insertUri: Uri, string: HashMap<String, String>) {
    var lastIn: InputStream? = null
    var lastOut: FileOutputStream? = null
    try {
        // A null input stream returns early; the finally block still runs.
        lastIn = BaseApplication.getInstance().contentResolver.openInputStream(insertUri) ?: return
        val file = File(BaseApplication.getInstance().getExternalFilesDir(null)!!.absolutePath, filename)
        if (!file.exists()) {
            file.createNewFile()
            lastOut = FileOutputStream(file)
            //输入流向输出流写内容
            val buffer = ByteArray(1024)
            var len: Int
            while (lastIn.read(buffer).also { len = it } != -1) {
                lastOut.write(buffer, 0, len)
            }
            lastOut.flush()
        }
        file.forEachLine { s: String ->
            val fList = s.split(":")
            if (fList.size > 1) {
                string[fList[0]] = fList[1]
            }
        }
        if (string.isEmpty()) {
            val delete = BaseApplication.getInstance().contentResolver.delete(insertUri, null, null)
            LogUtils.logd("getLocalData 删除空的UUID2.TXT delete=$delete")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            lastOut?.close()
            lastIn?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * Sends the subscription map on the io scheduler and runs onSuccess on the main thread. Errors are
 * only reported, and onSuccess is skipped.
 */
fun sendSubscribeByMap(
    hashMap: HashMap<String, String>,
    onSuccess: () -> Unit
) {
    getHttpUserService().sendSubscribe(hashMap)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(MainThreadScheduler.mainThread())
        .subscribe({
            onSuccess()
        }) {
            toastException(it)
        }
}

fun setMidEmail(tel: String): String {
    val mails = tel.split("@")
    val sb = StringBuffer()
    var p0 = tel
    mails.forEachIndexed { index, s ->
        if (index == 0) {
            p0 = s
        }
    }
    var index = 0
    for (c in p0) {
        if (p0.length > 5) {
            if (index in 2..(p0.length - 4)) {
                sb.append("*")
            } else {
                sb.append(c)
            }
        } else {
            if (index in 1..3) {
                sb.append("*")
            } else {
                sb.append(c)
            }
        }
        index++
    }
    if (mails.isNotEmpty()) {
        sb.append("@")
    }
    var i = 0
    mails.forEach {
        i++
        if (i != 1) {
            sb.append(it)

        }
    }
    return sb.toString()
}

/**
 * Masks characters 3 to 6, so "13812345678" gives "138****5678"; shorter input masks only the
 * positions it has.
 */
fun setMidPhone(tel: String): String {
    val sb = StringBuffer()
    var index = 0
    for (c in tel) {
        if (index in 3..6) {
            sb.append("*")
        } else {
            sb.append(c)
        }
        index++
    }
    return sb.toString()
}

/**
 * A name of up to 8 characters keeps only its first character, so "abc" gives "a**".
 */
fun setMidWechatName(tel: String): String {
    val sb = StringBuffer()
    var index = 0
    for (c in tel) {
        if (index >= 1 && tel.length - 2 <= 6) {
            sb.append("*")
        } else {
            sb.append(c)
        }
        index++
    }
    return sb.toString()
}

/**
 * Uses the same span pattern as normal, with an absolute text size in pixels.
 */
fun SpannableStringBuilder.size(
    size: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val span = AbsoluteSizeSpan(size)
    val length = length
    builderAction()
    setSpan(
        span, length, this.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Sorts by ordinal descending when both are set and differ, so 5 comes before 3. Next, showOrdinal
 * ascending as strings when both are non-empty, so "10" comes before "9". Last, periodId ascending
 * as a number. Returns a new list.
 */
fun sortPeriod(mutableList: List<PeriodBean>): List<PeriodBean> {
    return mutableList.sortedWith(Comparator { o1: PeriodBean, o2: PeriodBean ->
        if (o1.ordinal != null && o2.ordinal != null && o1.ordinal != o2.ordinal) {
            val result = o2.ordinal.toIntOrZero() - o1.ordinal.toIntOrZero()
            LogUtils.logd("sortPeriod ordinal ${o2.ordinal.toIntOrZero()}-${o1.ordinal.toIntOrZero()}=${result}")
            return@Comparator result
        }
        if (!o1.showOrdinal.isNullOrEmpty() && !o2.showOrdinal.isNullOrEmpty()) {
            if (o1.showOrdinal != o2.showOrdinal) {
                val result = o1.showOrdinal.getEmpty().compareTo(o2.showOrdinal.getEmpty())
                LogUtils.logd("sortPeriod showOrdinal ${o1.showOrdinal} compareTo ${o2.showOrdinal}=$result")
                return@Comparator result
            }
        }
        val result = o1.periodId.toLongOrZero().compareTo(o2.periodId.toLongOrZero())
        LogUtils.logd("sortPeriod periodId ${o1.periodId}-${o2.periodId}=$result")
        result
    }).toMutableList()
}

/**
 * Sets the text to start plus two clickable links, the user agreement and the privacy policy,
 * joined by a grey 和. start is grey, and clicking it calls l with the widget. The links use colour
 * i, or #0191FE when the app type is 1. The updateDrawState overrides skip super, so no link
 * colour replaces the ForegroundColorSpan colours. LinkMovementMethod makes the spans clickable,
 * and the transparent highlight hides the press colour.
 */
fun TextView.spanLogin(
    i: Int = colorRes(ColorRes2.color_main),
    start: String = "同意${getString(StringResourceIds.app_name)}",
    l: ((Any) -> Unit)? = null
) {
    var ic = i
    if (ARouterUtil.getAppType() == 1) {
        ic = Color.parseColor("#0191FE")
    }
    val builder = SpannableStringBuilder()
    if (start.isNotEmpty()) {
        val spanNormal1 = ForegroundColorSpan(Color.parseColor("#999DA6"))
        val colorStart = builder.length
        val startSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                l?.invoke(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val clickStart = builder.length
        builder.append(start)
        builder.setSpan(startSpan, clickStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(spanNormal1, colorStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    val span = ForegroundColorSpan(ic)
    val agreementColorStart = builder.length
    val agreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouterUtil.toUserAgreement(this@spanLogin.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
    val agreementStart = builder.length
    builder.append("《使用协议》")
    builder.setSpan(agreementSpan, agreementStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.setSpan(span, agreementColorStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    val spanNormal1 = ForegroundColorSpan(Color.parseColor("#999DA6"))
    val andStart = builder.length
    builder.append("和")
    builder.setSpan(spanNormal1, andStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    val span2 = ForegroundColorSpan(ic)
    val privacyColorStart = builder.length
    val privacySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouterUtil.toPrivacyPolicy(this@spanLogin.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
    val privacyStart = builder.length
    builder.append("《隐私政策》")
    builder.setSpan(privacySpan, privacyStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.setSpan(span2, privacyColorStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    text = SpannedString(builder)
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

@Suppress("DEPRECATION")
fun startVibrate() {
    // Vibrates once for one second. On API 26 and later it is a one-shot at amplitude 20 out of
    // 255. Older devices use the pattern: wait 1000 ms, vibrate 1000 ms, no repeat.
    val vib = BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    val pattern = arrayListOf(1000L, 1000L)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vib.vibrate(VibrationEffect.createOneShot(1000, 20))
    } else {
        vib.vibrate(pattern.toLongArray(), -1)
    }
}

/**
 * Null counts as false.
 */
fun Boolean?.toBooleanNonNull(): Boolean {
    return this ?: false
}

/**
 * Values of 10000 or more become tens of thousands with up to two decimals plus "w". 12345 gives
 * "1.23w", and 10000 gives "1w" because Double.keepTwoDecimals drops ".00". Smaller values print
 * unchanged.
 */
fun Int.toFormotShow(): String {
    return try {
        if (this >= 10000) {
            val temp = this * 0.0001
            temp.keepTwoDecimals() + "w"
        } else {
            "$this"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        "$this"
    }
}

/**
 * One-decimal version: 12345 gives "1.2w" and 10000 gives "1.0w".
 */
fun Int.toFormotShowOne(): String {
    return try {
        if (this >= 10000) {
            val temp = this * 0.0001
            temp.keepOneDecimals() + "w"
        } else {
            "$this"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        "$this"
    }
}

/**
 * Null or non-numeric text gives 0. Decimals are truncated through BigDecimal, so "3.7" gives 3
 * and "-2.9" gives -2. Integer text outside the Int range makes toInt throw, which also gives 0.
 */
fun String?.toIntOrZero(): Int {
    return try {
        val num = toNumber()
        if (num.contains(".")) {
            BigDecimal(num).toInt()
        } else {
            num.toInt()
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * Serializes with HttpBase's Gson. Null and serialization failures both give "{}".
 */
fun Any?.toJson(): String {
    if (this == null) {
        return "{}"
    }
    var json = "{}"
    try {
        json = HttpBase.getGson().toJson(this)
    } catch (e: Exception) {
        toastException(e, "Gson 转String 出错")
    }
    return json
}

@JvmName("toJsonOf")
fun toJson(any: Any?): String = any.toJson()

/**
 * Parses this string with DateUtil.datePattern as GMT, converts it to local time and formats it
 * back with the same pattern.
 */
fun String.toLocationDateStr(): String {
    // 转成当地时间
    val utcDate = DateUtil.str2Date(this, DateUtil.datePattern)
    val localDate = DateUtil.convertGMT2Local(utcDate)
    return DateUtil.date2Str(localDate, DateUtil.datePattern).getEmpty()
}

fun Long?.toLongOrZero(): Long {
    return this ?: 0
}

/**
 * Copies the list into a new List<MultiItemEntity>; null gives an empty list.
 */
fun <T : MultiItemEntity> List<T>?.toMultiList(): List<MultiItemEntity> {
    val result = arrayListOf<MultiItemEntity>()
    if (this != null) {
        if (isNotEmpty()) {
            result.addAll(this)
        }
    }
    return result
}

/**
 * Returns the text when isNumber accepts it, otherwise defaultString. The text is not trimmed, so
 * " 5" gives "0".
 */
fun String?.toNumber(defaultString: String = "0"): String {
    if (isNullOrEmpty()) {
        return defaultString
    }
    return if (this.isNumber()) {
        this
    } else {
        defaultString
    }
}

fun String.toPrice(): String {
    return (this.toDouble() * 0.01).keepTwoDecimals()
}

/**
 * Formats one time part with two digits, plus a trailing colon when isAdd is set. 5 gives "05:",
 * 12 gives "12:" and 0 gives "00:"; negative values give an empty string.
 */
fun Int.toTime(isAdd: Boolean = true): String {
    return if (this < 0) {
        ""
    } else {
        if (this == 0) {
            if (isAdd) "00:" else "00"
        } else if (this < 10) {
            if (isAdd) "0$this:" else "0$this"
        } else {
            if (isAdd) "$this:" else "$this"
        }
    }
}

/**
 * Ignores a null throwable. When ApiH5.isDebug is true, it shows a long toast with msg and the
 * exception message, and logs it. Otherwise it logs with msg as the tag.
 */
fun toastException(e: Throwable?, msg: String? = "") {
    e?.let {
        val errorStr = "try catch出错:" + msg.getEmpty()
        if (ApiH5.isDebug()) {
            val t = errorStr + e.message
            ToastDialog.showLong(t)
            LogUtils.loge(e, errorStr)
        } else {
            Log.e(msg, errorStr, e)
        }
    }
}

@JvmName("toastExceptionOf")
fun Throwable?.toastException(msg: String? = "") = toastException(this, msg)

fun View.colorRes(resColor: Int): Int {
    return ContextCompat.getColor(context, resColor)
}

/**
 * False for null, "", "0" and "false" in any case; any other text, even "no", is true.
 */
fun String?.toBooleanNonNull(): Boolean {
    if (this.isNullOrEmpty() || this == "0" || this.equals("false", true)) {
        return false
    }
    return true
}

/**
 * Non-numeric text becomes "0" through toNumber before the conversion.
 */
fun String?.toLongOrZero(): Long {
    return this.toNumber().toLong()
}

fun Int?.toNumber(defaultString: Int = 0): Int {
    if (this == null) {
        return defaultString
    }
    return this
}

fun Double.toPrice(): String {
    return (this * 0.01).keepTwoDecimals()
}

fun Long.toPrice(): String {
    return (this * 0.01).keepTwoDecimals()
}

fun Int.toPrice(): String {
    return (this * 0.01).keepTwoDecimals()
}

/**
 * True for 1 or more; null, 0 and negative values are false.
 */
fun Int?.toBooleanNonNull(): Boolean {
    this?.apply {
        return this >= 1
    }
    return false
}

fun Int?.toIntOrZero(): Int {
    this?.let {
        return it
    }
    return 0
}

/**
 * Formats two decimals rounded down: 1.239f gives "1.23" and -1.231f gives "-1.24".
 */
fun Float.keepTwoDecimals(): String {
    val format = DecimalFormat("#0.00")
    format.roundingMode = RoundingMode.FLOOR
    return format.format(this)
}

fun Int.keepTwoDecimals(): String {
    return DecimalFormat("#0.00").format(this)
}

fun Int.keepOneDecimals(): String {
    return DecimalFormat("#0.0").format(this)
}

fun View.getColorStateList(resColor: Int): ColorStateList? {
    return ContextCompat.getColorStateList(context, resColor)
}

fun Context.getColorStateLists(resColor: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, resColor)
}

/**
 * Created on first access from BaseApplication.instance, so the application must exist before any
 * spf call.
 */
val spf: PreferencesWrapper by lazy { PreferencesWrapper(BaseApplication.instance) }

@JvmName("getSpfFun")
fun getSpf(): PreferencesWrapper = spf

fun View.getString(@StringRes resString: Int): String {
    return context.getString(resString)
}

/**
 * A random UUID, created on first read and fixed for the life of the process.
 */
val uuid_dn: String by lazy { UUID.randomUUID().toString() }

/**
 * App type 3; the checks below compare ARouterUtil.getAppType() with 2, 5, 4 and 1.
 */
fun isMeditaion(): Boolean {
    return ARouterUtil.getAppType() == 3
}


fun isProfess(): Boolean {
    return ARouterUtil.getAppType() == 2
}

fun isProfessTalk(): Boolean {
    return ARouterUtil.getAppType() == 5
}

fun isProfessWzhTalk(): Boolean {
    return isProfessTalk() || isProfess()
}

fun isTalk(): Boolean {
    return ARouterUtil.getAppType() == 4
}

fun isWZH(): Boolean {
    return ARouterUtil.getAppType() == 1
}

/**
 * Only checks, through NetUtil, whether the connection is Wi-Fi.
 */
fun isWifiOrAllow(): Boolean {
    return NetUtil.isWifi(BaseApplication.getInstance())
}

fun String?.toFloatOrZero(): Float {
    return this.toNumber().toFloat()
}

fun Boolean?.toInt(): Int {
    return if (this != null && this) 1 else 0
}

/**
 * A null bean does nothing. Otherwise the popup is shown through the medication provider, if
 * ARouterUtil returns one.
 */
fun Context.toMeditationRouter(bean: ARouterBean?, priorityBean: PopPriorityBean? = null) {
    if (bean == null) {
        return
    }
    ARouterUtil.getMedicationProvider()?.showPopup(this, bean, priorityBean)
}

/**
 * true gives "1"; false and null give "0".
 */
fun Boolean?.toStr(): String {
    return if (this != null && this) "1" else "0"
}
