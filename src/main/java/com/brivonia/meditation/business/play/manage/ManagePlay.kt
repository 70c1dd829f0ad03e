/*
 * Holds shared playback state and connects the app's pages to the playback service and its media
 * notification. playVoice records the period to play; if no ServicePlay is attached yet, it starts
 * the service and stores a retry in serviceCallback, which attachService runs once the service
 * hands itself over. Once attached, file paths go to the service's main or background prepare
 * method, and most other controls simply forward to the service. setNotify builds small and big
 * RemoteViews from the current titles and cover bitmap, then posts them as the service's
 * foreground notification. reset, cancelNotification and stopPlayback tear down in increasing
 * degree, and download-state events reach observers through observable.
 */
package com.brivonia.meditation.business.play.manage

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.UrlSource
import com.brivonia.meditation.IdRes
import com.brivonia.meditation.ImageResIds
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.ActivitySpecialPlay
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.DownloadObservable
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.permission.FloatPermissionManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.loadImgBitmap
import com.melrenia.des.utils.setMediaConfig
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException

import java.util.Observer


object ManagePlay {

    private val channelId: String = "play_voice"
    val actionPlayPause = "voice.action0"
    val actionNext = "voice.action2"
    val actionBack = "voice.action3"
    val actionClose = "voice.action4"
    val actionExtra = "voice.action5"
    /**
     * One id is shared by the foreground notification, the fallback notify call and every cancel
     * call, so each post replaces the previous notification.
     */
    private var notificationId = 150//通知唯一标识   生成通知必须
    val observable = DownloadObservable()
    /**
     * Only attachService sets this and only stopPlayback clears it, so reset and
     * cancelNotification leave the service attached.
     */
    private var voiceService: ServicePlay? = null
    /**
     * Holds at most one pending action; a second playVoice made before the service attaches
     * overwrites the first.
     */
    var serviceCallback: (() -> Unit)? = null
    var currentPeriod: PeriodMeditionBean? = null
        private set
    var bgPeriod: PeriodMeditionBean? = null
        private set
    var routerParam: ARouterParamBean? = null
    var position: Long = 0
    var notifyBitmap: Bitmap? = null
    /**
     * Background volume from 0 to 1, set through setProgressPercent; reset and stopPlayback put it
     * back to 0.5.
     */
    var progress: Float = 0.5f
        set(value) {
            field = value
        }
    private var pausedState: Boolean = false
    /**
     * Writing this also forwards the value to the service's setPlayerLoop; reading it returns only
     * the stored flag.
     */
    var paused: Boolean
        get() = pausedState
        set(value) {
            pausedState = value
            voiceService?.setPlayerLoop(value)
        }
    val isBusy: Boolean
        get() = voiceService?.bgPlaying.toBooleanNonNull()
    val isPrepared: Boolean
        get() = voiceService?.prepared.toBooleanNonNull()
    val isPlayingVoice: Boolean
        get() = voiceService?.playing.toBooleanNonNull()

    /**
     * Every action uses request code 200, but the intents differ by action string, so Android
     * keeps each PendingIntent separate. FLAG_UPDATE_CURRENT replaces an existing one with the
     * same action.
     */
    private fun buildActionIntent(action: String): PendingIntent {
        val context = BaseApplication.Companion.instance
        val intent = Intent(action).setPackage(context.packageName)
        return PendingIntent.getBroadcast(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * The period is stored even when it or its filePath is null; in that case nothing is played. A
     * main call also replaces routerParam, which can clear it to null.
     */
    fun playVoice(periodBean: PeriodMeditionBean?, isBg: Boolean = false, aRouterParamBean: ARouterParamBean? = null, seek: Boolean = false) {
        when (isBg) {
            true -> bgPeriod = periodBean
            else -> {
                routerParam = aRouterParamBean
                currentPeriod = periodBean
            }
        }
        LogUtils.logd("ServicePlay  playVoice $isBg")
        periodBean?.filePath?.let {
            LogUtils.logd("ServicePlay  playVoice 2 voiceService=${voiceService == null}")
            when (voiceService == null) {
                true -> {
                    // The retry calls playVoice with the same arguments. Because attachService has
                    // set voiceService by the time it runs, the retry goes to the prepare branch
                    // instead of starting the service again.
                    serviceCallback = { playVoice(periodBean, isBg, aRouterParamBean, seek) }
                    startServiceThen {
                        serviceCallback?.invoke()
                        serviceCallback = null
                    }
                }

                else -> {
                    // A background call touches only the background player and leaves
                    // currentPeriod and routerParam alone.
                    when {
                        isBg -> voiceService?.prepareBgPlayer(it)
                        else -> voiceService?.preparePlayer(it, seek)
                    }
                }
            }
        }
    }

    /**
     * Clears playback state and releases the players, but keeps the service attached and the
     * notification posted.
     */
    fun reset() {
        progress = 0.5f
        routerParam = null
        currentPeriod = null
        bgPeriod = null
        serviceCallback = null
        notifyBitmap = null
        // This writes the backing field directly, which skips the paused setter and does not call
        // setPlayerLoop on a service that releaseAll is about to clear.
        pausedState = false
        voiceService?.releaseAll()
    }

    /**
     * Observers registered through addObserver get a MessageEvent whose what is the state code and
     * whose msg is the bean.
     */
    fun notifyDownloadState(stateCode: Int, downLoadbean: VoiceStateBean) {
        observable?.postEvent(MessageEvent().apply {
            what = stateCode
            this.msg = downLoadbean
        })
    }

    fun setNotify(source: Int = 0) {
        LogUtils.logd("setNotify  source=$source  ${voiceService?.playing}")
        try {
            // With no cached cover, the notification is first posted with the placeholder and
            // posted again once the square picture loads. The loaded bitmap is cached, so later
            // calls post it in one step until reset clears it.
            when (val bitmap = notifyBitmap) {
                null -> {
                    val context = BaseApplication.instance
                    val bitmap2 =  BitmapFactory.decodeResource(context.resources, ImageResIds.ic_placeholder)
                    context.startForegroundNotification(bitmap2, source)
                    currentPeriod?.period?.squarePicture?.let {
                        it.loadImgBitmap { _, bitmap ->
                            notifyBitmap = bitmap
                            BaseApplication.instance.startForegroundNotification(notifyBitmap, source)
                        }
                    }
                }
                else -> {
                    val context = BaseApplication.instance
                    context.startForegroundNotification(bitmap, source)
                }
            }
        } catch (e: Exception) {
            // Any exception from building or posting the notification ends up here as a toast, so
            // the call never throws.
            e.toastException("不支持消息")
        }

    }

    fun Context.startForegroundNotification(bitmap: Bitmap?, source: Int) {
        val smallRemoteViews = RemoteViews(packageName, LayoutRes2.notification_small_m)
        val bigRemoteViews = RemoteViews(packageName, LayoutRes2.notification_big_m)
        // 根据状态进行RemoteViews的按钮
        bindNotificationViews(smallRemoteViews, bitmap, false)
        bindNotificationViews(bigRemoteViews, bitmap, true)
        // Business type 26 opens ActivitySpecialPlay; any other value, or no routerParam, opens
        // ActivityPlay.
        val isSpecial = routerParam?.parentBusinessType == 26
        val intent = when {
            isSpecial -> Intent(this, ActivitySpecialPlay::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            else -> Intent(this, ActivityPlay::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        intent.putExtra("ARouterParamBean", routerParam)
        // An explicit source above 0 wins. Otherwise the source is 3 when the top
        // activity name ends with "Play" (case ignored), and 2 in every other case, including when no top activity
        // is known.
        when {
            source > 0 -> intent.putExtra("ARouterParamBean_Soure", source)
            AppManager.topActivityName?.let { it.endsWith("Play", true) }.toBooleanNonNull() -> intent.putExtra("ARouterParamBean_Soure", 3)
            else -> intent.putExtra("ARouterParamBean_Soure", 2)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means each post updates the extras of the single
        // content intent instead of adding a new one.
        val pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        LogUtils.logd("onNew  1  随机数0 更新数据" + "${intent.getIntExtra("ARouterParamBean_Soure", 0)}")
        val icId = when {
            ARouterUtil.appType == 1 -> ImageResIds.ic_launcher_u
            else -> ImageResIds.ic_launcher_m
        }
        // This is called before every build; it returns at once when the channel already exists.
        createNotificationChannel()
        @Suppress("DEPRECATION") val notification = NotificationCompat.Builder(this, channelId).setSmallIcon(icId).setCustomContentView(smallRemoteViews).setCustomBigContentView(bigRemoteViews).setAutoCancel(false).setLocalOnly(true).setOngoing(true).setSound(null).setPriority(Notification.PRIORITY_DEFAULT).setVisibility(Notification.VISIBILITY_PUBLIC).setCategory(Notification.CATEGORY_TRANSPORT).setContentIntent(pending).build()
        try {
            // With no attached service nothing is posted here, and no exception is thrown. The
            // catch posts the same notification as a plain notification when startForeground
            // fails.
            voiceService?.startForeground(notificationId, notification)
        } catch (e: Exception) {
            e.toastException("前台服务")
            val notificationManagerCompat = NotificationManagerCompat.from(BaseApplication.instance)
            notificationManagerCompat.notify(notificationId, notification)
        }
    }

    /**
     * The same views carry the play/pause state and text, so the notification must be rebuilt each
     * time the playing state or titles change.
     */
    fun bindNotificationViews(rv: RemoteViews?, bitmap: Bitmap?, isBig: Boolean) {
        when (bitmap) {
            null -> rv?.setImageViewResource(IdRes.img_notify_play_photo, ImageResIds.ic_placeholder)
            else -> rv?.setImageViewBitmap(IdRes.img_notify_play_photo, bitmap)
        }
        // 更新音频/视频播放状态 开始或者暂停
        val playStop = ImageResIds.ic_play_pause_notify
        val playPlaying = ImageResIds.ic_play_notify
        // While playing, the button shows ic_play_notify; otherwise it shows ic_play_pause_notify.
        rv?.setImageViewResource(IdRes.img_notify_play, if (voiceService?.playing.toBooleanNonNull()) playPlaying else playStop)
        var title = currentPeriod?.title.getEmpty()
        var info = routerParam?.title.getEmpty()
        val isSpecial = routerParam?.parentBusinessType == 26
        // For business type 26 the two lines swap, so the router title is on top and the period
        // title is below; otherwise the period title leads.
        when {
            isSpecial -> {
                title = routerParam?.title.getEmpty()
                info = currentPeriod?.title.getEmpty()
            }
            else -> {
                title = currentPeriod?.title.getEmpty()
                info = routerParam?.title.getEmpty()
            }
        }
        rv?.setTextViewText(IdRes.tv_notify_play_title, title)
        rv?.setTextViewText(IdRes.tv_notify_play_info, info)
        rv?.setOnClickPendingIntent(IdRes.img_notify_play_back, buildActionIntent(actionBack)) //上一首action
        rv?.setOnClickPendingIntent(IdRes.img_notify_play, buildActionIntent(actionPlayPause)) //播放/暂停action
        rv?.setOnClickPendingIntent(IdRes.img_notify_play_next, buildActionIntent(actionNext))    //下一首action
        // Only the big view has a close button.
        if (isBig) {
            rv?.setOnClickPendingIntent(IdRes.img_notify_play_close, buildActionIntent(actionClose))    //关闭action
        }
    }

    //创建播放前台服务
    fun startServiceThen(onService: () -> Unit) {
        // When the service is missing, onService is not run here; the pending work runs later from
        // attachService through serviceCallback. Start failures are only toasted.
        if (voiceService == null) {
            try {
                val service = Intent()
                service.setClass(BaseApplication.instance, ServicePlay::class.java)
                BaseApplication.instance.startService(service)
            } catch (e: Exception) {
                e.toastException("startDownLoadService出错")
            }
        } else {
            onService()
        }
    }

    /**
     * Removes the notification and the foreground state, but playback and the attached service
     * keep going.
     */
    fun cancelNotification() {
        val context = BaseApplication.Companion.instance
        when (val systemService = context?.getSystemService(Context.NOTIFICATION_SERVICE)) {
            null -> {}
            else -> {
                (systemService as NotificationManager).cancel(notificationId)
                try {
                    voiceService?.let { ServiceCompat.stopForeground(it, ServiceCompat.STOP_FOREGROUND_REMOVE) }
                } catch (e: Exception) {
                    e.toastException("取消通知")
                }
            }
        }
    }

    fun Context.createNotificationChannel() {
        //8.0 以上需要特殊处理
        when {
            // On versions below O there are no channels, and nothing is done.
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O -> {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = notificationManager.getNotificationChannel(channelId)
                // Channel settings below are applied only the first time the channel is created.
                if (channel != null) return

                val mChannel = NotificationChannel(channelId, "播放控制", NotificationManager.IMPORTANCE_DEFAULT)
                mChannel.description = "播放操作：如暂时，播放等"


                //锁屏显示通知
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                //振动
                mChannel.enableVibration(false)
                //LED灯
                mChannel.enableLights(false)
                mChannel.setSound(null, null)
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }

    /**
     * The percent is scaled to 0 to 1; for example, 75 gives 0.75f, which is stored and sent as
     * the background volume.
     */
    fun setProgressPercent(percent: Int?) {
        progress = percent.toIntOrZero() / 100f
        voiceService?.setBgVolume(progress)
    }

    /**
     * This is the full teardown: it clears state, hides the float window, stops the service and
     * removes the notification.
     */
    fun stopPlayback() {
        progress = 0.5f
        reset()
        FloatPermissionManager.getInstance().dismiss()
        try {
            //停止播放器
            when {
                // An attached service is stopped directly and detached, so a later playVoice
                // starts a new one. Without one, stopService is sent in case the service is
                // running but not attached.
                voiceService != null -> {
                    voiceService?.destroyPlayers()
                    voiceService?.stopForeground(true)
                    voiceService?.stopSelf()
                    voiceService = null
                }
                else -> {
                    val service = Intent(BaseApplication.instance, ServicePlay::class.java)
                    BaseApplication.instance.stopService(service)
                }
            }
            // The notification is cancelled through both managers. Any exception in this block is
            // only printed.
            val notificationManagerCompat = NotificationManagerCompat.from(BaseApplication.instance)
            notificationManagerCompat.cancel(notificationId)
            val context = BaseApplication.Companion.instance
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call creates a new player with the path as its URL source. Nothing here keeps a
     * reference, so the caller owns the player.
     */
    fun createPlayer(path: String): AliPlayer {
        val mPlayer = AliPlayerFactory.createAliPlayer(BaseApplication.instance)
        val source = UrlSource()
        source.uri = path
        mPlayer.setDataSource(source)
        mPlayer.setMediaConfig()
        return mPlayer
    }

    /**
     * The pending callback runs at most once and is cleared, so reattaching does not replay it.
     */
    fun attachService(voiceService: ServicePlay) {
        this.voiceService = voiceService
        serviceCallback?.invoke()
        serviceCallback = null
    }

    /**
     * isSleep is passed through to the service unchanged.
     */
    fun setVoiceState(state: Boolean, isSleep: Boolean = false) {
        voiceService?.setPaused(state, isSleep)
    }

    /**
     * Goes to setBothPaused, so it affects the main and background tracks together.
     */
    fun setMuted(state: Boolean) {
        voiceService?.setBothPaused(state)
    }

    /**
     * Play state asked for from a web page: true pauses both tracks, false plays them (the page's
     * PLAY_STATUS 1 and 2, as handleStateChanged reports them).
     */
    fun changePlayState(pause: Boolean) {
        setMuted(pause)
    }

    fun seekTo(time: Long) {
        voiceService?.seekTo(time)
    }

    fun seekBy(time: Long) {
        // The time is forwarded to the service's setTotalLength2.
        voiceService?.setTotalLength2(time)
    }

    fun refresh() {
        voiceService?.refreshPlayState()
    }

    fun restart() {
        voiceService?.resetPlayTime()
    }

    /**
     * A leaving page drops the callback it left for the service, so it is not run after the page
     * is gone. Playback goes on.
     */
    fun releaseState() {
        serviceCallback = null
    }

    /** A jump handed over by a popup runs at once. */
    fun setJumpAction(jump: () -> Unit) {
        jump()
    }

    /** What a handed-over jump leaves to run when it ends, and the callback that action looks up. */
    private var endAction: (() -> Unit)? = null
    private var endCallback: (() -> Unit)? = null

    /**
     * Only one end action is held; each call replaces the last one.
     */
    fun setEndAction(action: () -> Unit) {
        endAction = action
    }

    fun getEndCallback(): (() -> Unit)? = endCallback

    /**
     * A null observer is ignored.
     */
    fun addObserver(observer: Observer?) {
        observer?.let {
            observable?.addObserver(it)
        }
    }

    fun removeObserver(observer: Observer) {
        observable?.deleteObserver(observer)
    }
}
