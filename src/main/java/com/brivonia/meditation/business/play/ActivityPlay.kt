/*
 * Runs a full-screen audio player for one period. The route parameter is read from the intent, the
 * stored period is loaded, and ManagePlay is asked to start its service and play the period.
 * Playback and download events come back through the Observer update callback on the UI thread,
 * which moves the circular seek bar and switches the play icon and the progress or remaining-time
 * text. A main-looper handler hides the controls after 5 seconds without touch (message 1) and
 * closes the lock tip after 2 seconds (message 821). updatePanelVisibility is the one switch
 * between hidden and shown controls, and the timer, music and guide popups call it again when they
 * are dismissed. The activity registers with ManagePlay and ManageMeditationDownload in initView
 * and unregisters in onDestroy.
 */
package com.brivonia.meditation.business.play

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.ActivityPlayBinding
import com.brivonia.meditation.util.jumpToUrl
import com.brivonia.meditation.util.showFloatView
import com.brivonia.meditation.view.pop.LoopTipPop
import com.brivonia.meditation.view.pop.MusicPop
import com.brivonia.meditation.view.pop.SpecialTimePop
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.permission.FloatPermissionManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.TransitionUtil
import com.melrenia.des.utils.blur
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.delete
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.isMeditaion
import com.melrenia.des.utils.load
import com.melrenia.des.utils.loginTologin
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.views.CircularSeekBar
import database.ObjectBoxManager
import java.util.Observable
import java.util.Observer

/**
 * Reached through this ARouter path. onNew reads the extras "ARouterParamBean" and
 * "ARouterParamBean_Soure" from the intent.
 */
@Route(path = "/meditation/ActivityPlay")
class ActivityPlay : MBaseActivity<PresenterPlay>(), Observer {

    override fun createPresenter(): PresenterPlay {
        return PresenterPlay(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_play
    }

    override fun getStatusBarColor(): Int {
        return R.color.transparent
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getNavBarColor(): Int {
        return R.color.transparent
    }

    override val enabled: Boolean = true

    override fun isNavBarLight(): Boolean {
        return false
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    /**
     * Loaded in onNew each time a route with a periodId is applied, so it follows the current
     * periodId.
     */
    var periodBean: PeriodMeditionBean? = null
        private set
    /**
     * Built with whatever periodId holds at first access. Each onNew then overwrites periodid,
     * businesstype, meditationid and businessname, so this single bean carries the properties for
     * every log event on the screen.
     */
    val logBean by lazy { UpPropertyBean().also { it.periodid = periodId } }
    /**
     * The picker value is a count of minutes and is passed on as a relative seek, so picking 5
     * calls seekBy(300000). On dismiss the controls come back (show false), flag 2 restores the
     * cover and seek bar, and the auto-hide timer restarts.
     */
    val specailTimePop by lazy {
        SpecialTimePop(this) { picker: NumberPickerView, oldVal: Int, newVal: Int ->
            seekToMinute(newVal)
            LogUtils.logd("OnValueChangeListener oldVal=$oldVal newVal=$newVal  max=${binding?.seekBar?.max}")

            logBean.minute = newVal
            UpLogHelper.upPlaygroundIndex("playground_play_page_timer_start", "声音播放页_定时面板_确定时间", logBean)
        }.apply {
            setOnDismissListeners {
                updatePanelVisibility(false, 2)
                resetHideTimer()
            }
        }
    }
    /**
     * Stays null until the background-music list has been fetched once, then is reused for every
     * later opening.
     */
    private var musicPop: MusicPop? = null
    /**
     * A new tip is built on each lock toggle, so its text follows the new lock state. The previous
     * tip is dismissed first.
     */
    private var lockPop: LoopTipPop? = null
    /**
     * Used only when the route's BACKSTAGE is "0". The exit button finishes the activity and the
     * other button just closes the popup.
     */
    private val exitPop by lazy {
        createPop(this, R.layout.dialog_exit_play, false) { view, pop ->
            view.findViewById<View>(R.id.tv_exit_sure)?.setOnClickListener { finish() }
            view.findViewById<View>(R.id.tv_play_sure)?.setOnClickListener { pop.dismiss() }
        }
    }
    /**
     * Message 1 ends the timer popup and hides the controls after inactivity. Message 821 closes
     * the lock tip.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    specailTimePop.dismiss()
                    updatePanelVisibility(true, 0)
                }

                821 -> {
                    // The 821 message is sent 2 seconds after a tap and can arrive while the
                    // activity is finishing, before onDestroy clears the queue.
                    if (isDestroyed || isFinishing) {
                        return
                    }
                    lockPop?.dismiss()
                }
            }
        }
    }
    var routeParam: ARouterParamBean? = null
        private set
    var periodId: Long? = null
        private set
    var binding: ActivityPlayBinding? = null
        private set
    /**
     * True from the first user-driven progress change until the finger lifts. While it is true,
     * progress reports from the player neither move the bar nor overwrite tvProgress, so the
     * dragged position stays on screen.
     */
    private var isSeeking = false
    /**
     * Makes the one-time work in onWindowFocusChanged (widget bubble, play guide, Bluetooth
     * permission) run on the first focus gain only.
     */
    private var permissionRequested = false

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityPlayBinding.bind(view)
    }

    /**
     * With show true, the title, back, play and side icons are hidden. With show false they are
     * restored and the per-businessType rules from onNew are applied again (27 shows collect,
     * share and timer and hides progress, music and lock; 23 hides music when contentType is 1).
     * tvTitle.isSelected records the state so a root click can toggle it. flag 1 hides the cover
     * and seek bar, flag 2 shows them, and 0 leaves them as they are.
     */
    private fun updatePanelVisibility(show: Boolean, flag: Int) {
        TransitionUtil.AutoTransition(binding?.layoutContent)
        binding?.tvTitle?.isSelected = show
        binding?.ivBack?.viewShow(!show)
        if (!isMeditaion()) {
            binding?.ivWidget?.viewShow(!show)
        }
        binding?.tvTitle?.viewShow(!show)
        binding?.tvSubtitle?.viewShow(!show)
        binding?.ivPlay?.viewShow(!show)
        if (show) {
            binding?.ivLock?.viewGone()
            binding?.ivCollect?.viewGone()
            binding?.ivShare?.viewGone()
            binding?.bubbleWidget?.viewGone()
            binding?.tvProgress?.viewGone()
            binding?.ivBgm?.viewGone()
            binding?.tvBgm?.viewGone()
            binding?.tvTimer?.viewGone()
        } else {
            // The bubble returns only if it was never closed or opened. Both of those set its
            // isSelected to true.
            if (!isMeditaion() && !binding?.bubbleWidget?.isSelected.toBooleanNonNull()) {
                binding?.bubbleWidget?.viewVisible()
            }
            binding?.ivLock?.viewVisible()
            binding?.tvProgress?.viewVisible()
            binding?.ivBgm?.viewVisible()
            binding?.tvBgm?.viewVisible()
            if (routeParam?.businessType == 27) {
                binding?.ivCollect?.viewVisible()
                binding?.ivShare?.viewVisible()
                binding?.tvTimer?.viewVisible()
                binding?.tvProgress?.viewGone()
                binding?.tvBgm?.viewGone()
                binding?.ivBgm?.viewGone()
                binding?.ivLock?.viewGone()
            } else if (routeParam?.businessType == 23) {
                if (periodBean?.period?.contentType == 1) {
                    binding?.tvBgm?.viewGone()
                    binding?.ivBgm?.viewGone()
                } else {
                    binding?.tvBgm?.viewVisible()
                    binding?.ivBgm?.viewVisible()
                }
            }
        }
        if (flag == 1) {
            binding?.circleCover?.viewGone()
            binding?.seekBar?.viewGone()
        } else if (flag == 2) {
            binding?.circleCover?.viewVisible()
            binding?.seekBar?.viewVisible()
        }
    }

    /**
     * Every finger lift anywhere restarts the 5-second auto-hide countdown, so the controls stay
     * visible while the user interacts.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            resetHideTimer()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        if (isMeditaion()) {
            binding?.ivWidget?.viewShow(false)
        }
        binding?.tvTimer?.toSolidColor(colorRes(R.color.alpha_24_white), circle = true)

        // Places the seek bar at a fixed share of the screen height, using integer arithmetic. For
        // example, a 1624 px display gives 1624*257/812 = 514 px.
        val maxScroll = (DensityUtil.getDisplayHeight(this) * 257) / 812
        (binding?.seekBar?.layoutParams as ConstraintLayout.LayoutParams).topMargin = maxScroll

        binding?.ivBack?.toSolidColor(colorRes(R.color.alpha_50_white), circle = true)
        // Registration happens before onNew starts playback, so the first state events already
        // reach update.
        ManagePlay.addObserver(this)
        ManageMeditationDownload.addObserver2(this)
        binding?.ivBack?.setOnClickListener { onBackClick() }
        binding?.ivBgm?.setOnClickListener { showBgmPop() }
        binding?.tvBgm?.setOnClickListener { showBgmPop() }
        binding?.ivShare?.setOnClickListener {
            UpLogHelper.upPlaygroundIndex("playground_play_voice_page_share_show", "声音播放页_分享弹窗", logBean)
            presenter.shareInfo(routeParam?.meditationId, ShareInfoHandler(this))
        }
        binding?.ivCollect?.setOnClickListener {
            // The selection is flipped after the login check, and the request sends the new
            // state. The icon is updated only in the callback.
            if (loginTologin()) {
                binding?.ivCollect?.isSelected = !binding?.ivCollect?.isSelected.toBooleanNonNull()
                presenter?.collect(
                    routeParam?.meditationId,
                    binding?.ivCollect?.isSelected.toBooleanNonNull(),
                    routeParam?.meditationType
                ) {
                    if (binding?.ivCollect?.isSelected.toBooleanNonNull()) {
                        binding?.ivCollect?.setImageResource(R.drawable.ic_play_time_collect)
                    } else {
                        binding?.ivCollect?.setImageResource(R.drawable.ic_play_collect_m)
                    }
                }
            }
        }
        // The timer popup covers the ring, so flag 1 hides the cover and seek bar until the
        // popup's dismiss listener restores them.
        binding?.tvTimer?.setOnClickListener {
            specailTimePop.showBottom()
            UpLogHelper.upPlaygroundIndex("playground_play_page_timer_entry", "声音播放页_定时", logBean)
            updatePanelVisibility(true, 1)
        }
        // Handles the launching intent. Later intents reach onNew through onNewIntent.
        onNew()
    }

    /**
     * If the stored flag is set, the bubble is only marked selected, which keeps
     * updatePanelVisibility from showing it again. Otherwise the show event is logged and the
     * bubble is made visible.
     */
    private fun updateWidgetBubble() {
        if (isMeditaion()) return
        binding?.ivWidget?.setColorFilter(Color.WHITE)
        if (spf.getBoolean("spf_widget_meditation", false)) {
            binding?.bubbleWidget?.isSelected = true
        } else {
            UpLogHelper.upPlaygroundIndex("meditation_player_widget_bubble_show", "冥想馆_音频播放页_气泡提示_展示", logBean)
            binding?.bubbleWidget?.viewVisible()
        }
    }

    private fun onNew() {
        // An intent whose source extra is 3 is ignored completely, and the current route, period
        // and playback stay as they are.
        if (intent?.getIntExtra("ARouterParamBean_Soure", 0) == 3) return

        routeParam = intent?.getSerializableExtra("ARouterParamBean") as? ARouterParamBean
        periodId = routeParam?.periodId
        val isThisPeriod = ManagePlay.currentPeriod?.periodId == periodId
        // When the requested period is the current one and the player is already prepared, events
        // 300 and MSG_MEDITATION_FINISH are posted and this screen closes without touching
        // playback.
        if (isThisPeriod && ManagePlay.isPrepared) {
            eventPost(300)
            eventPost(MessageEvent.MSG_MEDITATION_FINISH)
            finish()
            return
        }
        if (null == routeParam) {
            finish()
            return
        }
        periodBean = ManageMeditationDownload.loadMeditation(periodId)
        // Missing parent business type and detail id fall back to businessType and businessId.
        if (routeParam?.parentBusinessType == null) {
            routeParam?.parentBusinessType = routeParam?.businessType
        }
        if (routeParam?.detailId == null) routeParam?.detailId = routeParam?.businessId

        logBean.businesstype = routeParam?.businessType
        logBean.periodid = periodId
        logBean.meditationid = periodBean?.meditationId
        logBean.businessname = routeParam?.title.getEmpty()
        UpLogHelper.upPlaygroundIndex("playground_play_page", "学习播放页_访问UV", logBean)

        binding?.tvTitle?.text = periodBean?.title.getEmpty()
        if (routeParam?.businessType == 22) {
            binding?.tvSubtitle?.text = routeParam?.title.getEmpty()
        }
        binding?.ivCover?.load(periodBean?.period?.squarePicture)
        binding?.ivBlurBg?.blur(periodBean?.period?.background.getEmpty())
        binding?.viewMask?.gradient(colorRes(R.color.alpha_24_black), colorRes(R.color.transparent), 270)

        // A local flag that shadows the isMeditaion() helper. It is true only for businessType 27,
        // and it makes the service callback start the auto-hide timer.
        var isMeditaion = false
        if (routeParam?.businessType == 27) {
            binding?.ivCollect?.viewVisible()
            binding?.ivShare?.viewVisible()
            binding?.tvTimer?.viewVisible()
            binding?.ivLock?.viewGone()
            binding?.tvProgress?.viewGone()
            binding?.tvBgm?.viewGone()
            binding?.ivBgm?.viewGone()
            isMeditaion = true
            binding?.ivCollect?.isSelected = routeParam?.isUserCollect == 1
            if (routeParam?.isUserCollect == 1) {
                binding?.ivCollect?.setImageResource(R.drawable.ic_play_time_collect)
            } else {
                binding?.ivCollect?.setImageResource(R.drawable.ic_play_collect_m)
            }
            // For type 27 the ring cannot be dragged. Position changes there go through the timer
            // popup's seekBy.
            binding?.seekBar?.isEnabled = false
        } else {
            if (routeParam?.businessType == 23) {
                if (periodBean?.period?.contentType == 1) {
                    binding?.tvBgm?.viewGone()
                    binding?.ivBgm?.viewGone()
                } else {
                    binding?.tvBgm?.viewVisible()
                    binding?.ivBgm?.viewVisible()
                }
            }
        }
        // Runs once the service is available: at once when it already runs (another period
        // playing), else from attachService. When isThisPeriod is true at this point the player
        // is not prepared, and playVoice is still skipped for it. Otherwise the period is started
        // from the beginning.
        ManagePlay.serviceCallback = {
            if (!isThisPeriod) {
                ManagePlay.playVoice(periodBean, false, routeParam)
            }
            if (isMeditaion) {
                resetHideTimer()
            }
        }
        // The callback is read from ManagePlay when the service is ready, run, and then cleared,
        // so it fires once. A newer onNew that replaces it before then wins.
        ManagePlay.startServiceThen {
            ManagePlay.serviceCallback?.invoke()
            ManagePlay.serviceCallback = null
        }
    }

    override fun initData() {
        super.initData()
        // Locking sets ManagePlay.paused from the new selection and shows a tip matching that
        // state.
        binding?.ivLock?.isInvalidClick {
            lockPop?.dismiss()
            binding?.ivLock?.isSelected = !binding?.ivLock?.isSelected.toBooleanNonNull()
            ManagePlay.paused = binding?.ivLock?.isSelected.toBooleanNonNull()
            lockPop = LoopTipPop(this@ActivityPlay, binding?.ivLock?.isSelected.toBooleanNonNull())
            lockPop?.showAtLocationBg(null, Gravity.CENTER, 0, 0, 1f)
            // Any pending close is dropped before a new one is posted, so after rapid taps the tip
            // closes 2 seconds after the last tap.
            handler.removeMessages(821)
            handler.sendEmptyMessageDelayed(821, 2000L)
        }
        binding?.ivBubbleClose?.setOnClickListener { onWidgetGuideClick(it) }
        binding?.bubbleWidget?.setOnClickListener {
            UpLogHelper.upPlaygroundIndex("meditation_player_widget_bubble_click", "冥想馆_音频播放页_气泡提示_点击", logBean)
            openWidgetGuide()
        }
        binding?.ivWidget?.setOnClickListener {
            UpLogHelper.upPlaygroundIndex("meditation_player_widget_button_click", "冥想馆_音频播放页_小组件按钮_点击", logBean)
            openWidgetGuide()
        }

        binding?.root?.setOnClickListener {
            // Toggles between hidden and shown controls, using tvTitle.isSelected as the current
            // state. The cover and seek bar are not changed.
            updatePanelVisibility(!binding?.tvTitle?.isSelected.toBooleanNonNull(), 0)
        }
        binding?.ivPlay?.setOnClickListener {
            // Sends the current selected state, which update sets from isPlaying, so a selected
            // icon means playing and a tap then logs a pause. The icon itself changes only when
            // MSG_OB_PLAY_PAUSE comes back.
            ManagePlay.setVoiceState(binding?.ivPlay?.isSelected.toBooleanNonNull())
            if (binding?.ivPlay?.isSelected.toBooleanNonNull()) {
                UpLogHelper.upPlaygroundIndex("playground_play_page_pause", "学习播放页_点击暂停", logBean)
            } else {
                UpLogHelper.upPlaygroundIndex("playground_play_page_play", "学习播放页_点击播放", logBean)
            }
        }
        binding?.seekBar?.setOnSeekBarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener {
            // The seek is sent only when the finger lifts. It uses the bar's progress in the same
            // units as the max taken from totalLength, and the pointer is disabled again
            // afterwards.
            override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
                isSeeking = false
                binding?.seekBar?.mDisablePointer = true
                seekBar?.apply {
                    ManagePlay.seekTo(progress.toLong())
                }
                resetHideTimer()
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {
            }

            // On the first user change of a drag, the auto-hide countdown is stopped without
            // rescheduling, the controls are shown and the pointer is enabled. Each change then
            // writes the dragged position and the bar's max into tvProgress.
            override fun onProgressChanged(seekBar: CircularSeekBar?, progress: Float, fromUser: Boolean) {
                LogUtils.logd("onProgressChanged fromUser=$fromUser progress=$progress circularSeekBar=${seekBar?.max} ")
                if (fromUser) {
                    if (!isSeeking) {
                        resetHideTimer(false)
                        isSeeking = true
                        updatePanelVisibility(false, 0)
                        binding?.seekBar?.mDisablePointer = false
                    }
                    seekBar?.let { bar ->
                        binding?.tvProgress?.text =
                            DateUtil.calculatTime(progress.toLong()) + "/" + DateUtil.calculatTime(bar.max.toLong())
                    }
                }
            }
        })
    }

    /**
     * The list is fetched only while musicPop is null. The null check inside the callback keeps
     * two overlapping requests from building two popups.
     */
    private fun showBgmPop() {
        musicPop?.let {
            showBgmPanel()
        } ?: kotlin.run {
            presenter.getAllBgm(routeParam?.parentMeditationId) { list ->
                if (null == musicPop) {
                    musicPop = createMusicPop(list)
                }
                showBgmPanel()
            }
        }
    }

    /**
     * Hides the controls, cover and seek bar before showing the music popup. createMusicPop's
     * dismiss listener brings them back.
     */
    private fun showBgmPanel() {
        updatePanelVisibility(true, 1)
        binding?.circleCover?.viewGone()
        binding?.seekBar?.viewGone()
        musicPop?.show()
        UpLogHelper.upPlaygroundIndex("playground_play_page_bgm", "学习播放页_调整背景音", logBean)
    }

    fun createMusicPop(it: List<BgmBean>): MusicPop {
        val pop = MusicPop(this, it, logBean, routeParam)
        pop.setOnDismissListeners {
            // The navigation bar is hidden again after the popup closes, and any failure from
            // ImmersionBar is ignored so that the rest of the restore still runs.
            try {
                ImmersionBar.with(this, false)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
            } catch (e: Exception) {
            }
            // Puts the window alpha back to 1.0 and restores the controls and ring, then restarts
            // the auto-hide timer.
            pop.setWindows(1.0f)
            updatePanelVisibility(false, 2)
            binding?.circleCover?.viewVisible()
            binding?.seekBar?.viewVisible()
            resetHideTimer()
        }
        return pop
    }

    /**
     * Builds the bars from this class's overrides. isFullScreen is true, so the status bar is made
     * transparent, fitsSystemWindows receives isNavBarLight (false here), and the navigation bar
     * is always hidden.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(isStatusBarLight())
            .autoDarkModeEnable(true)
            .navigationBarColorInt(colorRes(getNavBarColor()), 0, 0F)
            .statusBarColor(getStatusBarColor())
            .also {
                if (isFullScreen()) {
                    it.transparentStatusBar()
                }
            }
            .fitsSystemWindows(isNavBarLight()).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
    }

    /**
     * Any pending hide message is dropped. With show true a new one is posted for 5 seconds later;
     * with false the controls stay until the next reset.
     */
    fun resetHideTimer(show: Boolean = true) {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1)
        }
        if (show) {
            handler.sendEmptyMessageDelayed(1, 5000L)
        }
    }

    private fun seekToMinute(minute: Int) {
        // Converts minutes to milliseconds for a relative seek: 10 gives 600000.
        ManagePlay.seekBy(minute * 60L * 1000L)
    }

    /**
     * Closing and opening the bubble both hide it, mark it selected and commit the stored flag, so
     * updateWidgetBubble never shows it again.
     */
    private fun onWidgetGuideClick(view: View) {
        binding?.bubbleWidget?.viewGone()
        binding?.bubbleWidget?.isSelected = true
        spf.putBoolean("spf_widget_meditation", true).commit()
        UpLogHelper.upPlaygroundIndex("meditation_player_widget_bubble_close", "冥想馆_音频播放页_气泡提示_关闭_点击", logBean)
    }

    private fun openWidgetGuide() {
        binding?.bubbleWidget?.viewGone()
        binding?.bubbleWidget?.isSelected = true
        spf.putBoolean("spf_widget_meditation", true).commit()
        ARouterUtil.getWzhProvider()?.installAppWidget(
            "com.brivonia.wzhxl.ui.appwidget.AppWidgetMeditation",
            this,
            "openMeditationGuideConfirmDialog",
            true
        )
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Event 300 is posted on every focus gain. Everything after the permissionRequested check
        // runs once per activity instance.
        if (hasFocus) {
            eventPost(300)
            if (permissionRequested) return
            // Business types other than 22 and 23 get the widget bubble and widget check at once.
            // For 22 and 23, the play guide is shown first if the local config has not recorded
            // it, and the same bubble and widget check then run when the guide is dismissed.
            if (routeParam?.businessType != 23 && routeParam?.businessType != 22) {
                updateWidgetBubble()
                ARouterUtil.getWzhProvider()
                    ?.checkWidgetAdd("simple-widget-meditation-played-my", "openMeditationGuideConfirmDialog", true)
            } else {
                binding?.ivLock?.let { anchorView ->
                    val localConfig = ObjectBoxManager.getLocalConfig()
                    if (localConfig.showPlayGuideM) {
                        resetHideTimer()
                    } else {
                        val pop = createPop(this, R.layout.dialog_play_guide_m, false) { }
                        pop.animationStyle = R.style.center_in
                        pop.width = dip(192)
                        pop.height = dip(153)
                        // The flag is saved before the guide is shown, so the guide appears at
                        // most once even if this screen closes while it is open.
                        localConfig.showPlayGuideM = true
                        ObjectBoxManager.saveLocalConfig(localConfig)
                        // With the default drop-down placement, these offsets put the guide's
                        // right edge 3dp inside the lock icon's right edge and its bottom 3dp
                        // above the icon's bottom. A 192x153 dp popup therefore sits up and to the
                        // left of the icon.
                        val offsetX = -(dip(192) - anchorView.measuredWidth + dip(3))
                        val offsetY = -(dip(153) + dip(3))
                        pop.showAsDropDown(anchorView, offsetX, offsetY)
                        pop.setWindows(0.5f)
                        pop.setOnDismissListeners {
                            updateWidgetBubble()
                            resetHideTimer()
                            ARouterUtil.getWzhProvider()
                                ?.checkWidgetAdd("simple-widget-meditation-played-my", "openMeditationGuideConfirmDialog", true)
                        }
                    }
                }
            }
            // Set before the Bluetooth request, so a focus change caused by the permission dialog
            // does not repeat this block.
            permissionRequested = true
            BlueHelper.reqestBluePermiss(this)
        }
    }

    override fun onMessageEvent(msg: MessageEvent) {
        super.onMessageEvent(msg)
        when (msg.what) {
            // The event's msg is cast to String and shown in a one-button dialog. Confirming
            // finishes the activity.
            MessageEvent.MSG_TO_PLAY_FINISH -> {
                DefaultDialog(this).run {
                    setContent(msg.msg as String, "知道了", isOneChose = true) {
                        finish()
                    }.show()
                }
            }

            MessageEvent.MSG_TO_STOP_PLAY_M -> {
                finish()
            }
        }
    }

    /**
     * Always returns true, so the default back handling never runs. With BACKSTAGE "0", back
     * toggles the exit popup; otherwise showFloatView is called with finish as its callback.
     */
    override fun interceptBackPress(): Boolean {
        if (routeParam?.BACKSTAGE == "0") {
            if (!exitPop.isShowing) {
                UpLogHelper.upPlaygroundIndex("playground_play_page_back", "学习播放页_返回弹窗", logBean)
                exitPop.show()
            } else {
                exitPop.dismiss()
            }
        } else {
            showFloatView {
                finish()
            }
        }
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent first, because onNew reads its extras through the intent property.
        setIntent(intent)
        onNew()
    }

    override fun update(o: Observable?, arg: Any?) {
        // Observer callbacks may come from another thread, so all view work is posted to the UI
        // thread. Only MessageEvent arguments are handled, and msg is cast to VoiceStateBean for
        // every event type.
        runOnUiThread {
            when (arg) {
                is MessageEvent -> {
                    val data = arg.msg as VoiceStateBean
                    when (arg.what) {
                        MessageEvent.MSG_SP_TIME_MAX -> {
                            data.totalLength?.let { totalLength ->
                                val max = totalLength.toLong()
                                // The max is set from totalLength, and later progress values and
                                // seeks use the same units.
                                binding?.seekBar?.max = max.toFloat()
                            }
                        }

                        MessageEvent.MSG_OB_PLAY_PAUSE -> {
                            binding?.ivPlay?.let { imageView ->
                                imageView.isSelected = data.isPlaying.toBooleanNonNull()
                            }
                            if (data.isPlaying.toBooleanNonNull()) {
                                binding?.ivPlay?.setImageResource(R.drawable.ic_play_playing)
                            } else {
                                binding?.ivPlay?.setImageResource(R.drawable.ic_play_pause)
                            }
                        }

                        MessageEvent.MSG_SP_DETORY -> {
                            finish()
                        }

                        MessageEvent.MSG_SP_TIME_PROGRESS -> {
                            data.currentOffset?.let { progress ->
                                val prog = progress.toLong()
                                if (!isSeeking) {
                                    binding?.seekBar?.progress = prog.toFloat()
                                }
                                // For type 27, tvTimer shows the time left, max minus progress.
                                // For example, a max of 600000 with progress 150000 gives 450000.
                                // Other types show progress over total unless a drag is in
                                // progress.
                                if (routeParam?.businessType == 27) {
                                    val remainingTime = binding?.seekBar?.let {
                                        it.max.toLong() - prog
                                    }
                                    LogUtils.logd("MSG_SP_TIME_PROGRESS  max=${binding?.seekBar?.max}   this= $prog")
                                    binding?.tvTimer?.text =
                                        remainingTime?.let { remainingTime ->
                                            DateUtil.calculatTime(remainingTime)
                                        }
                                } else {
                                    if (!isSeeking) {
                                        binding?.tvProgress?.text =
                                            DateUtil.calculatTime(prog) + "/" + DateUtil.calculatTime(
                                                data.totalLength.toLongOrZero()
                                            )
                                    }
                                }
                            }
                        }

                        MessageEvent.MSG_OB_PLAY_REDOWN -> {
                            showError("正在恢复中，请稍候")
                            UpLogHelper.upLogError("收到重下载", "40013")
                            // Picks the period to fetch again: the current period, or the selected
                            // background-music period when the event is flagged isBgm. Its file,
                            // path and stored record are removed before a fresh download starts.
                            var downLoadBean: PeriodMeditionBean? = ManageMeditationDownload.loadMeditation(periodId)
                            if (data.isBgm) {
                                downLoadBean = musicPop?.selectedPeriod
                            }
                            downLoadBean?.apply {
                                delete(filePath)
                                filePath = null
                                ObjectBoxManager.periodMeditionBox?.remove(this)
                            }
                            ManageMeditationDownload.downloadMeditation(
                                downLoadBean?.periodId,
                                downLoadBean,
                                null,
                                routeParam?.parentMeditationId
                            ) { }
                        }

                        MessageEvent.MSG_DL_COMPLETE -> {
                            // The finished download is looked up by downloadId. If it matches the
                            // selected music period, the event is marked as background music, and
                            // playback restarts with that bean.
                            if (data.unionid is PeriodMeditionBean) {
                                val oldBean =
                                    ManageMeditationDownload.listDown[data.downloadId] as PeriodMeditionBean?
                                if (oldBean?.periodId == musicPop?.selectedPeriod?.periodId) {
                                    data.isBgm = true
                                }
                                UpLogHelper.upLogError("音频播放出错已去重下载成功   ", "40012", "对比旧的 ${oldBean?.toJson()}")
                                ManagePlay.playVoice(oldBean, data.isBgm, routeParam)
                            }
                        }

                        MessageEvent.MSG_SP_COMPLETE -> {
                            // When playback completes, the practice-end page opens with the
                            // current period and meditation ids.
                            val url =
                                "meditation/index.html#/practiceEnd?periodId=${periodBean?.periodId}&meditationId=${periodBean?.meditationId}"
                            routeParam?.jumpToUrl(url, this)
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending handler messages so that no hide or tip message reaches a destroyed
        // screen. The music popup's observer registration with ManageMeditationDownload is removed
        // too.
        ManagePlay.releaseState()
        handler.removeCallbacksAndMessages(null)
        musicPop?.let {
            ManageMeditationDownload.removeObserver(it)
        }
        ManagePlay.removeObserver(this)
        ManageMeditationDownload.removeObserver(this)
    }

    override fun onStop() {
        super.onStop()
        // Closes web pages matched by the "#/widget" path each time this screen stops.
        AppManager.finishWebActivitieByPath("#/widget")
    }

    override fun onResume() {
        super.onResume()
        // Requests the overlay permission on every resume, passing 1.
        FloatPermissionManager.getInstance().requestOverlay(1)
    }
}
