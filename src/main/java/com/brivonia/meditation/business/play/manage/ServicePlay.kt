/*
 * Runs a started Android service that drives two AliPlayer instances: a main track and a looping
 * background track. Player callbacks write position and state into two lazily built VoiceStateBean
 * objects and publish them through ManagePlay.notifyDownloadState. A main-looper Handler runs four
 * self-rescheduling message chains: offset sync, notification keep-alive, a one-second play tick
 * and task timing. When totalLength is above zero, progress comes from the tick counter instead of
 * the player's own position. onStartCommand attaches the service to ManagePlay, preparePlayer and
 * prepareBgPlayer create the players, and releaseAll and destroyPlayers stop the chains and free
 * the players.
 */
package com.brivonia.meditation.business.play.manage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message

import com.aliyun.player.AliPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.brivonia.meditation.business.play.PresenterPlay
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseServie
import com.melrenia.des.common.UserInfoStore
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.JsPeriodAppContextBean
import com.melrenia.des.common.model.MediWidgetBoxBean
import com.melrenia.des.common.model.MediWidgetBoxBean_
import com.melrenia.des.common.model.TaskPlayBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.unregisterEvent
import com.melrenia.des.widget.listeners.OnMediaListenerImpl

import database.ObjectBoxManager

import io.objectbox.query.QueryBuilder

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServicePlay : BaseServie() {

    /**
     * Handler message codes, used as Message.what. The values 1, 50, 3 and 20 differ, so each when
     * branch in the handler matches only its own chain.
     */
    var msgSyncOffset = 1
        private set
    var msgPlayTick = 50
        private set
    var msgKeepAlive = 3
        private set
    var msgTaskPlay = 20
        private set

    /**
     * Counts LoopingStart infos from the main player. Only the first one finishes the period, and
     * only releaseAll sets it back to zero.
     */
    private var loopCount = 0
    /**
     * Set only by handleStateChanged (true for state 3) and cleared by releaseAll. It gates the
     * sync chain, the tick counter and task messages.
     */
    var playing = false
        private set
    /** The main player has reported prepared and has not been replaced or released since. */
    var prepared = false
        private set
    /**
     * Set by onPlayFinished. The next seek-complete callback consumes it and restarts the main
     * player.
     */
    var seekPending = false
        private set

    /**
     * Remember which player a phone call paused, so that when the call ends only those players are
     * restarted.
     */
    private var isPausedByPhone = false
    private var isBgPausedByPhone = false
    var bgPlaying = false
        private set
    var player: AliPlayer? = null
    var bgPlayer: AliPlayer? = null
    /**
     * Above zero it selects timer mode: the tick advances seekPosition and reported progress uses
     * it. Zero means the player's own position and duration are used.
     */
    var totalLength = 0L
        private set
    var seekPosition = 0L
    /**
     * Shared by both players' error paths. Each of the first two errors triggers a re-download.
     * While it is above zero, handlePrepared seeks back to the saved offset.
     */
    private var retryCount = 0

    private var voiceReceiver: VoiceReBroadcast? = null
    private var logTag = "ServicePlay---"
    var presenter: PresenterPlay = PresenterPlay(this)
        private set

    /**
     * Because it is lazy, periodBean is captured from ManagePlay.currentPeriod on first access,
     * and that period object gets a fresh appContext. handleStateChanged later replaces periodBean
     * again.
     */
    val downLoadbean by lazy {
        VoiceStateBean().apply {
            isBgm = false
            periodBean = ManagePlay.currentPeriod
            periodBean?.appContext = JsPeriodAppContextBean()
            periodBean?.appContext?.OPEN_TYPE = ManagePlay.routerParam?.OPEN_TYPE
            periodBean?.appContext?.APP_OPEN_TYPE = ManagePlay.routerParam?.APP_OPEN_TYPE
        }
    }
    val downLoadbeanBg by lazy {
        VoiceStateBean().apply {
            isBgm = true
            periodBean = ManagePlay.bgPeriod
        }
    }
    /**
     * Bound to the main looper, so all four chains run on the main thread, as does the EventBus
     * subscriber.
     */
    val handler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    msgTaskPlay -> {
                        val obj = msg.obj
                        if (obj is TaskPlayBean) {
                            // The provider's result, converted by toLongOrZero, becomes the delay
                            // of the next task message.
                            val loseTime = ARouterUtil.getWzhProvider()
                                ?.recordPlayTime("5", System.currentTimeMillis(), obj.isStop).toLongOrZero()
                            // This reschedules itself with the delay returned by recordPlayTime
                            // until a stop message arrives. A negative delay ends the chain in
                            // sendTaskPlayMessage.
                            if (!obj.isStop) sendTaskPlayMessage(false, loseTime)
                        }
                    }

                    msgSyncOffset -> {
                        // Skips the record when the offset already equals the player duration or
                        // playback is stopped. After a successful post, the background bean is
                        // also published.
                        if (downLoadbean.currentOffset != player?.duration && playing) {
                            presenter.postRecord(downLoadbean.currentOffset.toString()) {
                                ManagePlay.notifyDownloadState(MessageEvent.MSG_OB_PLAY_MINU, downLoadbeanBg)
                            }
                        }
                        // The chain ends itself once playing is false. handleStateChanged restarts
                        // it for states 3 and 4.
                        if (playing) sendEmptyMessageDelayed(msgSyncOffset, 10000L)
                    }

                    msgKeepAlive -> {
                        // Repeats every 10 s with no exit condition; only
                        // removeCallbacksAndMessages ends it.
                        sendEmptyMessageDelayed(msgKeepAlive, 10000L)
                        ManagePlay.setNotify()
                    }

                    msgPlayTick -> {
                        // 每秒累计播放时长，到达设定时长后停止计时并结束本节
                        var keepTicking = true
                        if (playing) {
                            // ManagePlay.position counts every playing second, in both modes.
                            // While paused, ticks keep arriving but add nothing.
                            ManagePlay.position += 1000L
                            if (totalLength > 0L) {
                                seekPosition += 1000L
                                // Example: after setTotalLength2(600000), seekPosition starts at
                                // 0, so the 600th playing tick reaches 600000. Both players then
                                // pause, the period finishes, and the chain stops.
                                if (seekPosition >= totalLength) {
                                    setBothPaused(true)
                                    presenter.finishPeriod(true)
                                    keepTicking = false
                                }
                            }
                        }
                        if (keepTicking) sendEmptyMessageDelayed(msgPlayTick, 1000L)
                        else removeMessages(msgPlayTick)
                    }
                }
            }
        }
    }

    // ── AliPlayer 监听器扩展函数 ──

    fun AliPlayer.setListener(path: String) {
        setOnPreparedListener { handlePrepared(this) }
        setOnInfoListener { handleInfo(this, it) }
        setOnCompletionListener { handleCompletion() }
        setOnErrorListener { handleError(path, this, it) }
        setOnSeekCompleteListener { handleSeekComplete() }
        setOnStateChangedListener { handleStateChanged(it) }
    }

    /**
     * Only prepared, info, error and state listeners are set; the background player always loops.
     */
    fun AliPlayer.setListenerBg(path: String) {
        setOnPreparedListener { handleBgPrepared(this) }
        setOnInfoListener { handleBgInfo(it) }
        setOnErrorListener { handleBgError(path, this, it) }
        setOnStateChangedListener { handleBgStateChanged(it) }
    }

    // ── 主音频回调逻辑 ──

    /** 播放完成 */
    private fun onPlayFinished(length: Long) {
        downLoadbean.currentOffset = length
        handler.removeMessages(msgSyncOffset)
        presenter.postRecord(downLoadbean.currentOffset.toString())
        // The next completed seek resumes the main player through handleSeekComplete.
        seekPending = true
        downLoadbean.playtime = length
        downLoadbean.periodBean?.playTime = length.toLong()
        downLoadbean.currentOffset = length.toLong()
        downLoadbean.periodBean?.appContext?.PLAY_STATUS = 3
        ManagePlay.notifyDownloadState(22, downLoadbean)
        ManagePlay.notifyDownloadState(23, downLoadbean)
        ManagePlay.notifyDownloadState(MessageEvent.MSG_SP_COMPLETE, downLoadbean)
    }

    /** 播放错误处理 */
    private fun onPlayError(path: String, error: ErrorInfo, state: VoiceStateBean) {
        // The counter is incremented on every error. Errors past the second are counted but
        // neither logged nor re-downloaded.
        retryCount++
        if (retryCount <= 2) {
            UpLogHelper.upLog(
                "音频播放出错并去重下载${error.code} ${error.msg}  retry=${retryCount} } ",
                "4003",
                ManagePlay.currentPeriod?.toJson()
            )
            ManagePlay.notifyDownloadState(MessageEvent.MSG_OB_PLAY_REDOWN, state)
        }
    }

    // ── 播放实例操作 ──

    private fun startPlayTick() {
        // The guard keeps a single tick chain. Two chains would add two seconds per second.
        if (!handler.hasMessages(msgPlayTick)) handler.sendEmptyMessage(msgPlayTick)
    }

    private fun sendTaskPlayMessage(isStop: Boolean = false, loseTime: Long = 0) {
        // Runs only when the provider reports task "5" as not completed (a null provider does
        // nothing) and the delay is non-negative.
        if (ARouterUtil.getWzhProvider()?.isTaskCompleted("5") == false && loseTime >= 0) {
            // A non-stop call is dropped while a task message is pending, so frequent position
            // infos do not reset the chain. A stop call replaces the pending message and, with the
            // default delay of 0, is handled on the next loop.
            if (!handler.hasMessages(msgTaskPlay) || isStop) {
                LogUtils.logd("FarmHelper  ServicePlay isStop=$isStop delay=$loseTime ")
                handler.removeMessages(msgTaskPlay)
                handler.sendMessageDelayed(Message().apply {
                    what = msgTaskPlay
                    obj = TaskPlayBean().apply { this.isStop = isStop }
                }, loseTime)
            }
        }
    }

    /**
     * Marks the player prepared, starts keep-alive and registers the receiver if it is not yet
     * registered. It then publishes the total length and either restores or resets the offset,
     * stores a widget entry, and starts playback.
     */
    private fun handlePrepared(player2: AliPlayer) {
        prepared = true
        if (!handler.hasMessages(msgKeepAlive)) handler.sendEmptyMessage(msgKeepAlive)
        registerVoiceReceiver()

        // In timer mode the configured length is published; otherwise the player's duration is
        // used.
        if (totalLength > 0L) {
            downLoadbean.totalLength = totalLength
        } else {
            downLoadbean.totalLength = player2.duration
        }
        ManagePlay.notifyDownloadState(MessageEvent.MSG_SP_TIME_MAX, downLoadbean)
        // The !! follows a null check. Example: an error at offset 42000 leaves retryCount at 1,
        // so the re-prepared player seeks to 42000. Without a retry, the offset is reset to 100.
        if (downLoadbean.currentOffset != null && downLoadbean.currentOffset?.toLongOrZero()!! > 0L && retryCount > 0) {
            player2.seekTo(downLoadbean.currentOffset!!)
        } else {
            downLoadbean.currentOffset = 100L
            ManagePlay.notifyDownloadState(MessageEvent.MSG_SP_TIME_PROGRESS, downLoadbean)
        }
        ManagePlay.notifyDownloadState(22, downLoadbean)

        // Runs off the main thread. It replaces the user's widget rows, matched case-insensitively
        // by user key, with one entry for the current period, then asks the provider to refresh
        // the widget.
        newThread {
            val user = UserInfoStore.getCachedUser()
            val key: String? = user?.userKey
            // With no cached user key, no widget entry is written.
            if (key.isNullOrEmpty()) return@newThread
            val box = ObjectBoxManager.getMediWidgetBox()
            val list = box?.query()
                ?.equal(MediWidgetBoxBean_.userkey, key, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                ?.build()
                ?.find()
            box?.remove(list)
            val widgetBean = MediWidgetBoxBean().apply {
                parentBusinessType = ManagePlay.routerParam?.parentBusinessType
                coverPicture = ManagePlay.currentPeriod?.period?.background
                meditationName = ManagePlay.routerParam?.title
                title = ManagePlay.currentPeriod?.title
                userkey = key
                parentMeditationId = ManagePlay.routerParam?.parentMeditationId
                periodId = ManagePlay.routerParam?.periodId
                meditationId = ManagePlay.routerParam?.meditationId
            }
            box?.put(widgetBean)
            ARouterUtil.getWzhProvider()?.initWidget(BaseApplication.getInstance())
        }
        scheduleKeepAlive()
        player2.start()
    }

    private fun handleInfo(player2: AliPlayer, info: InfoBean) {
        when (info.code) {
            InfoCode.CacheSuccess -> LogUtils.logd(logTag + "setOnInfoListener 缓存成功，原因：--extraValue=" + info.extraValue + "--extraMsg=" + info.extraMsg)
            InfoCode.CacheError -> LogUtils.logd(logTag + "setOnInfoListener 缓存失败，原因：--extraValue=" + info.extraValue + "--extraMsg=" + info.extraMsg)
            // The first position after a retry logs success and clears retryCount, so later
            // prepares do not seek back.
            InfoCode.CurrentPosition -> {
                if (retryCount > 0) {
                    UpLogHelper.upLog("音频重播放成功 retry=${retryCount} ", "4002", ManagePlay.currentPeriod?.toJson())
                    retryCount = 0
                }
                if (playing) sendTaskPlayMessage()

                // Example in timer mode: with totalLength 600000 and seekPosition 30000, the
                // published offset and playtime are 30000 and the duration is 600000, whatever the
                // clip's own length.
                if (totalLength > 0L) {
                    downLoadbean.currentOffset = seekPosition
                    downLoadbean.playtime = seekPosition
                    downLoadbean.duration = totalLength
                    downLoadbean.periodBean?.playTime = seekPosition
                } else {
                    downLoadbean.currentOffset = info.extraValue
                    downLoadbean.playtime = info.extraValue
                    downLoadbean.duration = player2.duration
                    downLoadbean.periodBean?.playTime = info.extraValue
                }

                ManagePlay.notifyDownloadState(22, downLoadbean)

                ManagePlay.notifyDownloadState(MessageEvent.MSG_SP_TIME_PROGRESS, downLoadbean)
            }

            InfoCode.SwitchToSoftwareVideoDecoder -> {
                UpLogHelper.upLog(" 硬解码切换为软解码 retry=${info.toJson()} ", "4005", ManagePlay.currentPeriod?.toJson())
            }

            InfoCode.LoopingStart -> {
                // Only the first loop calls finishPeriod(false); later loops only log.
                if (++loopCount == 1) presenter.finishPeriod(false)
                LogUtils.logd(logTag + "setOnInfoListener LoopingStart--extraValue=" + info.extraValue + "--extraMsg=" + info.extraMsg + " LoopCount=" + loopCount)
            }

            InfoCode.BufferedPosition -> {}
            else -> LogUtils.logd(logTag + "setOnInfoListener --code=" + info.code + "--extraValue=" + info.extraValue + "--extraMsg=" + info.extraMsg)
        }
    }

    private fun handleCompletion() {
        LogUtils.logd(logTag + "setOnCompletionListener ")
        // The period is finished with true here, unlike the first LoopingStart, which passes
        // false.
        presenter.finishPeriod(true)
    }

    private fun handleError(path: String, player2: AliPlayer, error: ErrorInfo) {
        // The failed player is released on a worker thread, but the player field still points to
        // it.
        prepared = false
        newThread { player2.release() }
        onPlayError(path, error, downLoadbean)
    }

    private fun handleSeekComplete() {
        LogUtils.logd(logTag + "setOnSeekCompleteListener ")
        // Seeks not started by onPlayFinished only log.
        if (seekPending) {
            seekPending = false
            setPaused(false, false)
        }
    }

    private fun handleStateChanged(state: Int) {
        LogUtils.logd(logTag + "setOnStateChangedListener setNotify it=" + state)
        // 状态 3 表示正在播放
        playing = state == 3
        // States 0 to 2 only clear playing. Above 2, state 3 requests audio focus and every other
        // state sends a stop task message.
        if (state > 2) {
            if (playing) BlueHelper.requestAudioFocus()
            else sendTaskPlayMessage(true)
            if (state == 3 || state == 4) {
                // Removing the pending message first keeps a single sync chain, with its first run
                // 2 s later.
                if (handler.hasMessages(msgSyncOffset)) handler.removeMessages(msgSyncOffset)
                handler.sendEmptyMessageDelayed(msgSyncOffset, 2000)
            }

            downLoadbean.isPlaying = state == 3
            // The bean is re-pointed at the current period and given a new appContext, with
            // PLAY_STATUS 2 while playing and 1 otherwise.
            downLoadbean.periodBean = ManagePlay.currentPeriod
            downLoadbean.periodBean?.appContext = JsPeriodAppContextBean()
            downLoadbean.periodBean?.appContext?.PLAY_STATUS = if (playing) 2 else 1
            downLoadbean.periodBean?.appContext?.OPEN_TYPE = ManagePlay.routerParam?.OPEN_TYPE
            downLoadbean.periodBean?.appContext?.APP_OPEN_TYPE = ManagePlay.routerParam?.APP_OPEN_TYPE
            ManagePlay.notifyDownloadState(23, downLoadbean)
            ManagePlay.setNotify()
        }
    }

    // ── 背景音频回调逻辑 ──

    private fun handleBgPrepared(player2: AliPlayer) {
        // The background track starts as soon as it is prepared, with no offset restore.
        player2.start()
    }

    private fun handleBgInfo(info: InfoBean) {
        when (info.code) {
            InfoCode.CacheSuccess -> LogUtils.logd(logTag + "setOnInfoListener 缓存成功，原因：--extraValue=" + info.extraValue + "--extraMsg=" + info.extraMsg)
            InfoCode.CacheError -> LogUtils.logd(logTag + "setOnInfoListener 缓存失败，原因：--extraValue=" + info.extraValue + "--extraMsg=" + info.extraMsg)
            InfoCode.CurrentPosition -> {
                // Background position is only stored here; it is published by the sync chain and
                // by state changes.
                downLoadbeanBg.currentOffset = info.extraValue
                downLoadbeanBg.periodBean?.playTime = info.extraValue
            }

            InfoCode.BufferedPosition -> {}
            InfoCode.SwitchToSoftwareVideoDecoder -> {}
            else -> LogUtils.logd(logTag + "setOnInfoListener --code=" + info.code + "--extraValue=" + info.extraValue + "--extraMsg=" + info.extraMsg)
        }
    }

    private fun handleBgError(path: String, player2: AliPlayer, error: ErrorInfo) {
        // The background error shares retryCount with the main player and re-downloads using the
        // background bean.
        newThread { player2.release() }
        onPlayError(path, error, downLoadbeanBg)
    }

    private fun handleBgStateChanged(state: Int) {
        // Every background state change requests focus when playing and publishes
        // MSG_OB_PLAY_PAUSE_BGM.
        bgPlaying = state == 3
        if (bgPlaying) BlueHelper.requestAudioFocus()
        downLoadbeanBg.isPlaying = state == 3
        downLoadbeanBg.periodBean = ManagePlay.bgPeriod
        ManagePlay.notifyDownloadState(MessageEvent.MSG_OB_PLAY_PAUSE_BGM, downLoadbeanBg)
    }

    // ── BlueHelper 媒体监听 ──

    val onMediaListener: OnMediaListenerImpl by lazy {
        // Added to BlueHelper in onStartCommand and removed in destroyPlayers. Headset disconnect
        // pauses both players; the next and play/pause buttons pause both if either is playing and
        // otherwise resume both.
        object : OnMediaListenerImpl() {
            override fun onHeadSetConnect(isConnect: Boolean) {
                if (!isConnect) setBothPaused(true)
            }
            override fun OnMediaNext(next: Boolean) {
                setBothPaused(playing || bgPlaying)
            }
            override fun OnMediaChangePlayAndPuase() {
                val pause = playing || bgPlaying
                setBothPaused(pause)
            }
            override fun OnMediaChange(isPause: Boolean) {
                setBothPaused(isPause)
            }
            override fun OnMediaChangeByPhone(isPause: Boolean) {
                // On a call, only the players that were playing are paused and flagged. When the
                // call ends, only the flagged ones restart.
                if (isPause) {
                    if (playing) { isPausedByPhone = true; setPaused(true) }
                    if (bgPlaying) { isBgPausedByPhone = true; setPaused(true, true) }
                } else {
                    if (isPausedByPhone) { isPausedByPhone = false; setPaused(false) }
                    if (isBgPausedByPhone) { isBgPausedByPhone = false; setPaused(false, true) }
                }
            }
        }
    }

    fun setBothPaused(pause: Boolean) {
        // Each player is paused or started only if it exists, background first.
        if (pause) { bgPlayer?.pause(); player?.pause() }
        else { bgPlayer?.start(); player?.start() }
    }

    fun setPaused(pause: Boolean, isBg: Boolean = false) {
        if (isBg) { if (pause) bgPlayer?.pause() else bgPlayer?.start() }
        else { if (pause) player?.pause() else player?.start() }
    }

    fun setPlayerLoop(loop: Boolean) {
        player?.setLoop(loop)
    }

    fun setBgVolume(progress: Float?) {
        // A null progress leaves the volume unchanged.
        progress?.let { bgPlayer?.setVolume(it) }
    }

    // ── 通知广播 ──

    fun registerVoiceReceiver() {
        // Only the first call registers. destroyPlayers clears the field, so a later prepare
        // registers the receiver again.
        if (voiceReceiver == null) {
            voiceReceiver = VoiceReBroadcast()
            val filter = IntentFilter()
            filter.addAction(ManagePlay.actionPlayPause)
            filter.addAction(ManagePlay.actionNext)
            filter.addAction(ManagePlay.actionBack)
            filter.addAction(ManagePlay.actionClose)
            // The receiver is registered with a copy of the filter holding the play/pause, next,
            // back and close actions.
            registerReceiver(voiceReceiver, IntentFilter(filter))
        }
    }

    /** 统一释放所有播放资源与状态 */
    fun releaseAll() {
        // Removing all handler messages stops all four chains. The players are released on the
        // calling thread and set to null.
        loopCount = 0
        handler.removeCallbacksAndMessages(null)
        playing = false
        prepared = false
        bgPlaying = false
        totalLength = 0L
        seekPosition = 0L
        bgPlayer?.release()
        player?.release()
        bgPlayer = null
        player = null
        LogUtils.logd("ServicePlay release releaseAll ")
        // Code 23 is sent while periodBean still points to the period, so listeners see it with
        // status 3. MSG_OB_PLAY_RELEASE follows after periodBean is cleared.
        downLoadbean.periodBean?.appContext?.PLAY_STATUS = 3
        downLoadbean.isPlaying = false
        ManagePlay.notifyDownloadState(23, downLoadbean)
        downLoadbean.periodBean = null
        ManagePlay.notifyDownloadState(MessageEvent.MSG_OB_PLAY_RELEASE, downLoadbean)
        ManagePlay.cancelNotification()
    }

    /** 释放播放器、注销广播与媒体监听 */
    fun destroyPlayers() {
        LogUtils.logd("ServicePlay destroy")
        // Players are released on a worker thread here. Unregistering sits in a try block because
        // unregisterReceiver throws when the receiver is not registered.
        handler.removeCallbacksAndMessages(null)
        newThread {
            LogUtils.logd("ServicePlay release destroy ")
            player?.release()
            bgPlayer?.release()
            player = null
            bgPlayer = null
        }
        try {
            voiceReceiver?.let {
                unregisterReceiver(it)
                voiceReceiver = null
            }
        } catch (e: Exception) {
            e.toastException()
        }
        ManagePlay.notifyDownloadState(MessageEvent.MSG_SP_DETORY, downLoadbean)
        BlueHelper.deleteObserver(onMediaListener)
    }

    fun scheduleKeepAlive() {
        // Replaces any pending keep-alive message, so the next run happens 10 s later.
        handler.removeMessages(msgKeepAlive)
        handler.sendEmptyMessageDelayed(msgKeepAlive, 10_000L)
    }

    fun seekTo(seek: Long) {
        // Sends a stop task message first. In timer mode only seekPosition moves and the player is
        // not seeked.
        sendTaskPlayMessage(isStop = true)
        if (totalLength > 0L) seekPosition = seek
        else player?.seekTo(seek)
    }

    /** 设置音频总时长并重置播放进度 */
    fun setTotalLength2(length: Long) {
        // Length 0 returns to player mode: position is zeroed and the tick stops. Example with
        // 300000: totalLength and the bean's total become 300000 and the bean offset 1000.
        // seekTo(0) then sets seekPosition to 0, and resetPlayTime restarts the tick.
        seekPosition = 0
        totalLength = length
        if (length == 0L) {
            ManagePlay.position = 0L
            handler.removeMessages(msgPlayTick)
        } else {
            downLoadbean.totalLength = totalLength
            seekPosition = 1000L
            downLoadbean.currentOffset = seekPosition
            ManagePlay.notifyDownloadState(MessageEvent.MSG_SP_TIME_MAX, downLoadbean)
            seekTo(0L)
            resetPlayTime()
        }
    }

    /** 重置累计播放时长并开始计时 */
    fun resetPlayTime() {
        // Zeroes the accumulated time and starts the tick if it is not already running.
        ManagePlay.position = 0L
        startPlayTick()
        LogUtils.logd("实时时长 totalPlayTime=${ManagePlay.position}")
    }

    /** 重新推送最新播放进度 */
    fun refreshPlayState() {
        // Re-publishes the current bean under four codes without changing it, then makes sure the
        // tick is running.
        ManagePlay.notifyDownloadState(MessageEvent.MSG_SP_TIME_MAX, downLoadbean)
        ManagePlay.notifyDownloadState(23, downLoadbean)
        ManagePlay.notifyDownloadState(MessageEvent.MSG_SP_TIME_PROGRESS, downLoadbean)
        ManagePlay.notifyDownloadState(22, downLoadbean)
        startPlayTick()
    }

    // ── 生命周期 ──

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        LogUtils.logd("ServicePlay  onCreate")
        // Registered here and unregistered in onDestroy, so MessageEvents reach onMessageEvent
        // while the service exists.
        registerEvent(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.logd("ServicePlay  onStartCommand")
        // Every start command registers the media button receiver, adds the media observer and
        // re-attaches to ManagePlay. START_STICKY asks the system to recreate the service after it
        // is killed.
        BlueHelper.registerMediaButtonReceiver(this)
        BlueHelper.addObserver(onMediaListener)
        ManagePlay.attachService(this)
        ManagePlay.setNotify()
        return START_STICKY
    }

    /**
     * Synchronized on the service, so the release, create and prepare steps of two callers do not
     * interleave. The old player is released on the calling thread.
     */
    @Synchronized
    fun preparePlayer(path: String, loop: Boolean) {
        LogUtils.logd("ServicePlay release setPlayer " + (player != null).toString())
        if (player != null) {
            player?.release()
            player = null
        }
        // Reset before the new player exists; only handlePrepared sets it again.
        prepared = false
        player = ManagePlay.createPlayer(path)
        player?.setVolume(1.0f)
        player?.setLoop(loop)
        player?.setListener(path)
        player?.prepare()
    }

    @Synchronized
    fun prepareBgPlayer(path: String) {
        // Volume is taken from ManagePlay.progress when the player is created; setBgVolume changes
        // it later.
        UpLogHelper.upLog("开启背景音 $path", "4010")
        LogUtils.logd("ServicePlay release setPlayerBg " + (bgPlayer != null).toString())
        if (bgPlayer != null) {
            bgPlayer?.release()
            bgPlayer = null
        }
        bgPlayer = ManagePlay.createPlayer(path)
        bgPlayer?.setVolume(ManagePlay.progress)
        // The background track always loops, and its volume comes from ManagePlay.progress.
        bgPlayer?.setLoop(true)
        bgPlayer?.setListenerBg(path)
        bgPlayer?.prepare()
    }

    // ── 事件 ──

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msgEvent: MessageEvent) {
        // Runs on the main thread, like the handler.
        when (msgEvent.what) {
            MessageEvent.MSG_LOGINOUT -> ManagePlay.stopPlayback()
            10 -> ManagePlay.setMuted(true)
            MessageEvent.MSG_MEDITATION_FINISH -> {
                // A looping main player is finished at totalLength. Otherwise the background
                // player is paused and the main player's duration is used, or 0 when there is no
                // player.
                if (player?.isLoop.toBooleanNonNull()) onPlayFinished(totalLength)
                else {
                    bgPlayer?.pause()
                    onPlayFinished(player?.duration.toLongOrZero())
                }
            }

            MessageEvent.MSG_TO_STOP_PLAY_M -> {
                // A non-Boolean message is ignored. true resets ManagePlay and false only stops
                // playback.
                if (msgEvent.msg is Boolean) {
                    val closeVoice = msgEvent.msg as Boolean
                    if (closeVoice) ManagePlay.reset()
                    else ManagePlay.stopPlayback()
                }
            }
        }
    }

    override fun onTaskRemoved(intent: Intent?) {
        super.onTaskRemoved(intent)
        // Removing the app's task stops playback.
        ManagePlay.stopPlayback()
        LogUtils.logd("ServicePlay onTaskRemoved")
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
        LogUtils.logd("ServicePlay onDestroy")
    }

    inner class VoiceReBroadcast : BroadcastReceiver() {
        /**
         * Handles actions from the notification. Play/pause checks only the main player's state
         * but pauses or resumes both; next and back do nothing; close stops playback.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            LogUtils.logd("onReceive action=$action")
            if (action == ManagePlay.actionPlayPause) {
                if (playing) setBothPaused(true)
                else setBothPaused(false)
            } else if (action == ManagePlay.actionNext || action == ManagePlay.actionBack) {

            } else if (action == ManagePlay.actionClose) {
                ManagePlay.stopPlayback()
            } else if (action == ManagePlay.actionExtra) {

            }
        }
    }
}
