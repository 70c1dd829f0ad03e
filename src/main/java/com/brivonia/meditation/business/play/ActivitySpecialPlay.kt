/*
 * A full-screen player page for a meditation topic. It reads an ARouterParamBean from the intent,
 * starts the play service through ManagePlay, and once the service callback fires it fills a
 * background ViewPager and a SpecialPlayPop panel with the configured background tracks and
 * periods. Playback and download updates arrive as Observer notifications from ManagePlay and
 * ManageMeditationDownload; they are moved onto the UI thread and drive the play button, the
 * circular seek bar, the time text and the panel rows. A main-looper handler shows the panel with
 * message 3 and hides it and the controls with message 2, and resetHideTimer is the only place
 * that schedules message 2. A widget bubble is offered when isMeditaion() is false, and its
 * dismissal is stored in shared preferences.
 */
package com.brivonia.meditation.business.play

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.brivonia.meditation.ColorRes
import com.brivonia.meditation.IdRes
import com.brivonia.meditation.ImageResIds
import com.brivonia.meditation.LayoutRes
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.ActivitySpecialPlayBinding
import com.brivonia.meditation.util.jumpToUrl
import com.brivonia.meditation.util.showFloatView
import com.brivonia.meditation.view.pop.SpecialPlayPop
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BasePagerAdapter
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.MarketConfigBean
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
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPagerAdapter
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.delete
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isMeditaion
import com.melrenia.des.utils.load
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewInVisible
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.views.CircularSeekBar
import database.ObjectBoxManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.launch

/**
 * ARouter opens this page by this path; onNew reads the "ARouterParamBean" and
 * "ARouterParamBean_Soure" extras that the caller puts in the intent.
 */
@Route(path = "/meditation/ActivitySpecialPlay")
class ActivitySpecialPlay : MBaseActivity<PresenterPlay>(), Observer {

    override fun createPresenter(): PresenterPlay = PresenterPlay(this)

    override fun getLayoutId(): Int = LayoutRes.activity_special_play

    /**
     * Stays null until bindView assigns it. Every access uses a safe call, so calls made before
     * binding do nothing.
     */
    var binding: ActivitySpecialPlayBinding? = null
        private set
    override fun getStatusBarColor(): Int = ColorRes.transparent
    override val enabled: Boolean = true

    override fun getNavBarColor(): Int = ColorRes.transparent
    override fun isNavBarLight(): Boolean = false
    override fun isFullScreen(): Boolean = true
    override fun hasTitleBar(): Boolean = false

    /**
     * The only writes in this file are the null values for keys "1" and "2", made when specailPop
     * is first built.
     */
    val popParams: MutableMap<String, String?> = mutableMapOf()

    /**
     * Built on first use in interceptBackPress. The exit button dismisses the popup and finishes
     * the page; the other button only dismisses it.
     */
    private val exitPop: BasePopupWindow by lazy {
        createPop(this, LayoutRes.dialog_exit_play, false) { view, pop ->
            view.findViewById<View>(IdRes.tv_exit_sure)?.setOnClickListener {
                pop.dismiss()
                finish()
            }
            view.findViewById<View>(IdRes.tv_play_sure)?.setOnClickListener { pop.dismiss() }
        }
    }

    /**
     * Built on first access and given upProperty as it stands at that moment. Its item callback
     * plays a PeriodMeditionBean through ManagePlay.playVoice as a non-background voice, while a
     * BgmBean only changes the centre picture here. Dismissing the popup shows tvInfo again, which
     * undoes the hiding done by handler message 3.
     */
    val specailPop: SpecialPlayPop by lazy {
        popParams["1"] = null
        popParams["2"] = null
        val pop = SpecialPlayPop(this, upProperty) { item ->
            if (item is PeriodMeditionBean) {
                ManagePlay.playVoice(item, false, paramBean)
            } else if (item is BgmBean) {
                binding?.imgPlayCenter?.load(item.squarePicture)
            }
        }
        pop.setOnDismissListeners {
            binding?.tvInfo?.viewVisible()
        }
        pop
    }
    private var autoPlay = true
    var paramBean: ARouterParamBean? = null
        private set

    /**
     * Logs the bubble tap and goes on to the same widget guide as the widget button.
     */
    private fun onBubbleClick(view: View) {
        UpLogHelper.upPlaygroundIndex("meditation_player_widget_bubble_click", "冥想馆_音频播放页_气泡提示_点击", upProperty)
        openWidgetGuide()
    }

    /**
     * isSelected on bubbleWidget serves as the in-memory "dismissed" mark, which
     * updateViewVisibility checks before showing the bubble again. The preference keeps the choice
     * across launches, and commit() writes it synchronously.
     */
    private fun onBubbleCloseClick(view: View) {
        binding?.bubbleWidget?.viewGone()
        binding?.bubbleWidget?.isSelected = true
        spf.putBoolean("spf_widget_meditation", true).commit()
        UpLogHelper.upPlaygroundIndex("meditation_player_widget_bubble_close", "冥想馆_音频播放页_气泡提示_关闭_点击", upProperty)
    }

    private fun onWidgetButtonClick(view: View) {
        UpLogHelper.upPlaygroundIndex("meditation_player_widget_button_click", "冥想馆_音频播放页_小组件按钮_点击", upProperty)
        openWidgetGuide()
    }

    /**
     * Marks the bubble as dismissed in the same way as the close button, then asks the provider to
     * install the widget. If getWzhProvider() returns null, nothing is installed.
     */
    private fun openWidgetGuide() {
        spf.putBoolean("spf_widget_meditation", true).commit()
        binding?.bubbleWidget?.viewGone()
        binding?.bubbleWidget?.isSelected = true
        ARouterUtil.getWzhProvider()?.installAppWidget("com.brivonia.wzhxl.ui.appwidget.AppWidgetMeditation", this, "openMeditationGuideConfirmDialog",true)
    }

    /**
     * Runs once, on the first window focus. Nothing happens when isMeditaion() is true, and
     * initView has already hidden the widget button in that case. Otherwise the icon is tinted
     * white, and the bubble is either marked dismissed (preference set) or shown and logged.
     */
    private fun showBubbleIfNeeded() {
        if (isMeditaion()) return
        binding?.imgWidget?.setColorFilter(android.graphics.Color.WHITE)
        if (spf.getBoolean("spf_widget_meditation", false)) {
            binding?.bubbleWidget?.isSelected = true
        } else {
            UpLogHelper.upPlaygroundIndex("meditation_player_widget_bubble_show", "冥想馆_音频播放页_气泡提示_展示", upProperty)
            binding?.bubbleWidget?.viewVisible()
        }
    }

    /**
     * Wires the widget bubble, its close icon and the widget button; the other buttons are wired
     * in initView.
     */
    override fun initData() {
        super.initData()
        binding?.imgBubbleClose?.setOnClickListener { onBubbleCloseClick(it) }
        binding?.bubbleWidget?.setOnClickListener { onBubbleClick(it) }
        binding?.imgWidget?.setOnClickListener { onWidgetButtonClick(it) }
    }

    /**
     * Because isFullScreen() returns true, the status bar is made transparent. fitsSystemWindows
     * receives isNavBarLight(), which is false here, so content draws under the bars and the
     * navigation bar is hidden.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(isStatusBarLight())
            autoDarkModeEnable(true)
            navigationBarColorInt(colorRes(this@ActivitySpecialPlay, getNavBarColor()), 0, 0.0f)
            statusBarColor(getStatusBarColor())
            if (isFullScreen()) transparentStatusBar()
            fitsSystemWindows(isNavBarLight())
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            init()
        }
    }

    override fun initView() {
        if (isMeditaion()) binding?.imgWidget?.viewGone()
        // The seek bar's top margin is a fixed share of the display height, using integer
        // arithmetic. For example, 1624 px gives 1624 * 257 / 812 = 514 px.
        val displayHeight = DensityUtil.getDisplayHeight(this) * 257 / 812

        (binding?.seekBarProgress?.layoutParams as ConstraintLayout.LayoutParams).topMargin = displayHeight

        // These views use the activity as their listener, and onClick dispatches on the view id.
        binding?.imgArrow?.setOnClickListener(this)
        binding?.tvInfo?.setOnClickListener(this)
        binding?.imgPlayState?.setOnClickListener(this)
        binding?.imgShare?.setOnClickListener(this)
        ManagePlay.progress = 0.6f
        binding?.imgBack?.setOnClickListener {
            onBackClick()
        }


        // Both registrations are undone in onDestroy, so updates stop reaching the page once it is
        // destroyed.
        ManagePlay.addObserver(this@ActivitySpecialPlay)
        ManageMeditationDownload.addObserver2(this@ActivitySpecialPlay)

        // ViewPager keeps up to five pages on each side of the current one alive, so swiping
        // between backgrounds does not rebuild their views.
        binding?.viewPagerBg?.offscreenPageLimit = 5
        binding?.viewPagerBg?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A swipe applies the background directly: it loads its picture and tells the popup
            // which background is selected.
            override fun onPageSelected(position: Int) {
                setCurrentBgm(position, isClickTab = false)
            }
        })
        binding?.seekBarProgress?.setOnSeekBarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener {
            override fun onProgressChanged(circularSeekBar: CircularSeekBar?, progress: Float, fromUser: Boolean) {
                if (fromUser) {
                    // The first user move of a drag sets isSeeking, frees the pointer, shows the
                    // controls and cancels the auto-hide. While isSeeking is true, offset events
                    // (272) skip the seek bar, so the thumb does not jump back under the finger.
                    if (!isSeeking) {
                        isSeeking = true
                        binding?.seekBarProgress?.setMDisablePointer(false)
                        updateViewVisibility(false, false)
                        resetHideTimer(true)
                    }
                    circularSeekBar?.apply { binding?.tvTime?.text = DateUtil.calculatTime(progress.toLong()) + "/" + DateUtil.calculatTime(max.toLong()) }
                }
            }

            // Ending a drag clears isSeeking, disables the pointer again, seeks playback to the
            // thumb value (in the same units as the max set from totalLength) and restarts the
            // five-second hide timer.
            override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
                isSeeking = false
                binding?.seekBarProgress?.setMDisablePointer(true)
                seekBar?.progress?.toLong()?.apply {
                    ManagePlay.seekTo(this)
                }
                resetHideTimer(false)
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {
            }
        })

        // Called last, so the observers and listeners are in place before any play data loads.
        onNew()
    }

    /**
     * isSameMeditation compares the parent meditation that ManagePlay is playing with the one in
     * the intent; two null ids also count as the same. When they match, the selections are
     * restored from ManagePlay.currentPeriod and bgPeriod. Otherwise the first period is passed to
     * the popup's click listener.
     */
    private fun initPlay(bgList: List<BgmBean>, periodList: List<PeriodMeditionBean>) {
        val currentParentMeditationId = ManagePlay.routerParam?.parentMeditationId
        val newMeditationId = paramBean?.parentMeditationId
        var isSameMeditation = currentParentMeditationId == newMeditationId
        bgmList.clear()
        bgmList.addAll(bgList)
        // The adapter wraps the same bgmList instance, so it shows the list refilled just above.
        binding?.viewPagerBg?.adapter = viewpagerAdapterBg
        binding?.viewPagerBg?.let { pager ->
            binding?.dotsIndicator?.setViewPager(pager)
        }
        // With a single background there is nothing to page through, so the dots indicator is
        // hidden.
        if (bgmList.size == 1) binding?.dotsIndicator?.viewInVisible()
        var currentIndex = 0
        // Despite their names, pager collects the background tracks for setBgm and bg collects the
        // periods for setPeriod.
        val pager = mutableListOf<MultiItemEntity>()
        val bg = mutableListOf<MultiItemEntity>()
        binding?.tvTitle?.text = getEmpty(paramBean?.title)
        if (isSameMeditation) {
            // Marks the period whose id matches ManagePlay.currentPeriod as selected and playing,
            // and passes that period to the popup's click listener.
            periodList.forEach {
                it.apply {
                    isSelect = (periodId == ManagePlay.currentPeriod?.periodId)
                    isPlaying = isSelect
                    if (isSelect) {
                        specailPop.onItemClickListener?.invoke(this)
                    }
                }
            }
            // currentIndex ends at the last background whose id matches ManagePlay.bgPeriod. For
            // example, a match on the third entry gives index 2, and the pager and centre picture
            // move to it.
            bgList.forEachIndexed { index, it ->
                it.apply {
                    isSelect = (bgmId == ManagePlay.bgPeriod?.periodId)
                    isPlaying = isSelect
                    if (isSelect) {
                        currentIndex = index
                        binding?.imgPlayCenter?.load(it.squarePicture)
                        binding?.viewPagerBg?.currentItem = index
                        specailPop.setBgColor(it)
                        specailPop.onItemClickListener?.invoke(it)
                    }
                }
            }
        }
        pager.addAll(bgList)
        bg.addAll(periodList)
        specailPop.setPeriod(bg)
        specailPop.setBgm(pager)
        // The coroutine runs after the current work on the main scope. getOrNull and firstOrNull
        // make an empty list a no-op, and without a match currentIndex stays 0.
        BaseApplication.instanceOrCreate.scopeMain.launch {
            if (isSameMeditation) bgmList.getOrNull(currentIndex)?.let { setCurrentBgm(currentIndex, isClickTab = false) }
            else periodList.firstOrNull()?.let { specailPop.onItemClickListener?.invoke(it) }
        }
        // Opens the play panel two seconds after the data is bound.
        handler.sendEmptyMessageDelayed(3, 2000)
    }

    /**
     * Shared backing list of the background pager; setCurrentBgm indexes into it by pager
     * position.
     */
    val bgmList: MutableList<BgmBean> = ArrayList()

    /**
     * Tapping any background page shows the play panel through handler message 3.
     */
    val viewpagerAdapterBg: BasePagerAdapter by lazy {
        createPagerAdapter(bgmList, LayoutRes.pager_play_bg) { view, _, _ ->
            view.setOnClickListener { handler.sendEmptyMessage(3) }
        }
    }

    private fun onNew() {
        // source 3 opens the page without reloading the play data
        if (intent?.getIntExtra("ARouterParamBean_Soure", 0) == 3) {
            return
        }
        // as? yields null when the extra is missing or of another type, and the code after it then
        // runs with null fields.
        paramBean = intent?.getSerializableExtra("ARouterParamBean") as? ARouterParamBean
        // If the same parent meditation is already playing its voice, the page posts event 300 and
        // the finish event and then closes instead of loading again. Two null ids also satisfy
        // this check.
        if (ManagePlay.routerParam?.parentMeditationId == paramBean?.parentMeditationId && ManagePlay.isPlayingVoice) {
            eventPost(300)
            eventPost(MessageEvent.MSG_MEDITATION_FINISH)
            finish()
        } else {
            // Fills the missing parent business type from businessType and the missing detailId
            // from meditationId.
            if (paramBean?.parentBusinessType == null) {
                paramBean?.parentBusinessType = paramBean?.businessType
            }
            if (paramBean?.detailId == null) {
                paramBean?.detailId = paramBean?.meditationId
            }
            // Every log call on this page sends this tracking payload.
            upProperty = UpPropertyBean().apply {
                periodid = paramBean?.periodId
                parentbusinesstype = paramBean?.parentBusinessType
                parentmeditationid = paramBean?.parentMeditationId
                meditationid = paramBean?.meditationId
                businesstype = paramBean?.businessType
                businessname = getEmpty(paramBean?.title)
            }
            UpLogHelper.upPlaygroundIndex("playground_play_page", "专题播放页_访问", upProperty)
            // config is a JSON string parsed into MarketConfigBean. A null config or missing lists
            // reach initPlay as empty lists.
            val configBean = paramBean?.config?.let { it.fromJson(MarketConfigBean::class.java) }
            var periodList = configBean?.periodList
            var configBgmList = configBean?.bgmList
            // initPlay runs only once the play service reports back through serviceCallback.
            // The block passed to startServiceThen does nothing.
            ManagePlay.serviceCallback = {
                initPlay(configBgmList ?: ArrayList(), periodList ?: ArrayList())
            }
            ManagePlay.startServiceThen { }
        }

    }

    /**
     * Back is always consumed. When BACKSTAGE is "0", the exit confirmation is toggled. Otherwise
     * the voice float is shown and the page finishes from its callback.
     */
    override fun interceptBackPress(): Boolean {
        // BACKSTAGE is compared as the string "0". A null paramBean takes the float-view branch.
        if (paramBean?.BACKSTAGE == "0") {
            if (exitPop.isShowing) {
                exitPop.dismiss()
            } else {
                UpLogHelper.upPlaygroundIndex("playground_play_page_back", "学习播放页_返回弹窗", upProperty)
                exitPop.show()
            }
        } else {
            // The page finishes only from the float view's callback.
            showFloatView { finish() }
        }
        return true
    }

    override fun bindView(view: View) {
        super.bindView(view)
        // binding is set after super.bindView returns; until then every binding?. access is
        // skipped.
        binding = ActivitySpecialPlayBinding.bind(view)
    }

    /**
     * Set on the first user move of a drag and cleared when the drag ends.
     */
    private var isSeeking = false
    var upProperty: UpPropertyBean? = null
        private set

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            // Fetches share info for the meditation and builds the link. When getType() is 1, the
            // link ends with "parentBusinessType=X&fromSource=app_wzhxl"; otherwise it ends with
            // "parentBusinessType=X". A null field prints as "null" in these string templates.
            IdRes.ic_play_share -> {
                UpLogHelper.upPlaygroundIndex("playground_play_subject_page_share_show", "专题播放页_分享弹窗", upProperty)
                presenter.shareInfo(paramBean?.meditationId) { shareInfoBean ->
                    val url = buildString {
                        append("${shareInfoBean?.shareDomain}/meditation/index.html?#/playground?")
                        append("periodId=${paramBean?.periodId}&")
                        append("parentMeditationId=${paramBean?.parentMeditationId}&")
                        if (ARouterUtil.getType() == 1) {
                            append("parentBusinessType=${paramBean?.parentBusinessType}&")
                            append("fromSource=app_wzhxl")
                        } else {
                            append("parentBusinessType=${paramBean?.parentBusinessType}")
                        }
                    }
                    val jsCallShareBean = JsCallShareBean()
                    jsCallShareBean.desc = "我正在这里收听「${paramBean?.title}」，感觉超棒，推荐你也试试看！"
                    jsCallShareBean.link = url
                    jsCallShareBean.title = "推荐你一个「解压助眠」的好工具"
                    jsCallShareBean.imgUrl = specailPop.currentBgm?.squarePicture
                    jsCallShareBean.actionType = shareInfoBean?.shareTypes
                    ARouterUtil.getLoginByALiProvider()?.shareWechatDialog(jsCallShareBean, this) {
                    }
                }
            }
            // Hides the title, count, info, play button, dots, cover, seek bar and time, and
            // removes the arrow. Share, back and widget stay as they are because isNeedAutoHide is
            // false.
            IdRes.tv_play_count -> {
                updateViewVisibility(true, false)
            }
            // isSelected mirrors the playing state and is passed to setVoiceState unchanged. The
            // button only changes once MSG_OB_PLAY_PAUSE comes back, so the log choice reads the
            // state from before the toggle.
            IdRes.tv_play_center -> {
                ManagePlay.setVoiceState(binding?.imgPlayState?.isSelected.toBooleanNonNull(), false)
                if (binding?.imgPlayState?.isSelected.toBooleanNonNull()) {
                    UpLogHelper.upPlaygroundIndex("playground_play_page_pause", "专题播放页_暂停按钮", upProperty)
                } else {
                    UpLogHelper.upPlaygroundIndex("playground_play_page_play", "专题播放页_播放按钮", upProperty)
                }
            }

            // The arrow and the info text both open the play panel.
            IdRes.img_play_arrow, IdRes.tv_play_info -> {
                handler.sendEmptyMessage(3)
            }
        }
    }

    // 2: hide the panel and the controls, 3: show the play panel
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Auto-hide closes the panel and hides the controls, but keeps the circular cover
                // and the seek bar on screen.
                2 -> {
                    specailPop.dismiss()
                    updateViewVisibility(false, true)
                }

                // Hides tvInfo while the panel is up (the popup's dismiss listener shows it again)
                // and schedules the auto-hide for five seconds later.
                3 -> {
                    UpLogHelper.upPlaygroundIndex("playground_play_page_bgm", "专题播放页_播放面板展示", upProperty)
                    specailPop.showBottom()
                    binding?.tvInfo?.viewInVisible()
                    resetHideTimer(false)
                }
            }
        }
    }

    /**
     * With isClickTab true, moving the pager lets onPageSelected apply the background. If the
     * pager is already on that item, setting currentItem would not trigger onPageSelected, so the
     * method calls itself with isClickTab false and keeps notify. currentItem must be a valid
     * index into bgmList.
     */
    fun setCurrentBgm(currentItem: Int, isClickTab: Boolean = true, notify: Boolean = false) {
        if (isClickTab) {
            if (binding?.viewPagerBg?.currentItem == currentItem) setCurrentBgm(currentItem, isClickTab = false, notify = notify) else binding?.viewPagerBg?.currentItem = currentItem
        } else {
            val bean=bgmList[currentItem]
            binding?.imgPlayCenter?.load(bean.squarePicture)
            specailPop.setOnBgmSelect(bean,specailPop.adapterBg, currentItem,notify)
        }
    }

    /**
     * Drops any queued show or hide messages and unregisters both observers, so nothing updates
     * the views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        ManagePlay.removeObserver(this@ActivitySpecialPlay)
        ManageMeditationDownload.deleteObserver(this@ActivitySpecialPlay)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The block guarded by initialized runs only on the first focus gain. Event 300 is posted
        // on every gain.
        if (hasFocus) {
            if (!initialized) {
                initialized = true
                showBubbleIfNeeded()
                handler.apply {
                    // Removing message 3 before sending it leaves a single show of the panel if
                    // one is already queued, such as the delayed one from initPlay.
                    removeMessages(3)
                    sendEmptyMessage(3)
                }
                BlueHelper.reqestBluePermiss(this@ActivitySpecialPlay)
                ARouterUtil.getWzhProvider()?.checkWidgetAdd("simple-widget-meditation-played-my", "openMeditationGuideConfirmDialog", true)
            }
            eventPost(300)
        }
    }

    /**
     * Guards the one-time setup in onWindowFocusChanged.
     */
    private var initialized = false

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before onNew, because onNew reads its extras from intent.
        setIntent(intent)
        onNew()
    }

    override fun onStop() {
        super.onStop()
        // Finishes any web activity whose path matches "#/widget" when this page stops.
        AppManager.finishWebActivitieByPath("#/widget")
    }

    override fun onResume() {
        super.onResume()
        FloatPermissionManager.getInstance().checkPermission(1)
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            MessageEvent.MSG_TO_PLAY_FINISH -> {
                // event.msg is cast to String for the dialog text. The dialog's single button
                // finishes the page.
                val dialog = DefaultDialog(this).setContent(event.msg as String, "知道了", isOneChose = true) { finish() }
                dialog.show()
            }

            MessageEvent.MSG_TO_STOP_PLAY_M -> {
                finish()
            }
        }
    }

    /**
     * Passing true only cancels the pending hide (used while dragging); passing false cancels it
     * and schedules a new one, so at most one hide is pending. Calls at t=0 s and t=3 s hide the
     * controls at t=8 s.
     */
    fun resetHideTimer(isUserInteracting: Boolean) {
        if (handler.hasMessages(2)) handler.removeMessages(2)
        if (!isUserInteracting) handler.sendEmptyMessageDelayed(2, 5000)
    }

    /**
     * Three modes. (false, false) shows everything and arms the timer. (true, false) hides the
     * main controls but leaves share, back and widget alone. (false, true) also hides back, share,
     * widget and bubble but keeps the cover and seek bar. Exceptions are swallowed.
     */
    private fun updateViewVisibility(isHide: Boolean, isNeedAutoHide: Boolean) {
        try {
            TransitionUtil.AutoTransition(binding?.layoutContent)
            val isShowAll: Boolean = !isHide && !isNeedAutoHide
            if (isShowAll) {
                resetHideTimer(false)
            }
            binding?.tvTitle?.isSelected = isShowAll
            binding?.tvTitle?.viewShow(isShowAll)
            binding?.tvCount?.viewShow(isShowAll)
            binding?.tvInfo?.viewShow(isShowAll)
            binding?.imgPlayState?.viewShow(isShowAll)
            binding?.dotsIndicator?.viewShow(isShowAll)
            binding?.circleCover?.viewShow(isShowAll)
            binding?.seekBarProgress?.viewShow(isShowAll)
            binding?.tvTime?.viewShow(isShowAll)
            if (isShowAll) {
                if (!isMeditaion()) {
                    binding?.imgWidget?.viewVisible()
                    // The bubble comes back only if it was never dismissed, since dismissal sets
                    // isSelected.
                    if (!binding?.bubbleWidget?.isSelected.toBooleanNonNull()) binding?.bubbleWidget?.viewVisible()
                }
                binding?.imgShare?.viewVisible()
                binding?.imgBack?.viewVisible()
                binding?.imgArrow?.viewVisible()
            } else {
                binding?.imgArrow?.viewGone()
                if (isNeedAutoHide) {
                    binding?.circleCover?.viewShow(true)
                    binding?.seekBarProgress?.viewShow(true)
                    binding?.imgWidget?.viewGone()
                    binding?.imgShare?.viewGone()
                    binding?.bubbleWidget?.viewGone()
                    binding?.imgBack?.viewGone()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // Notifications may come from any thread. runOnUiThread runs the handling directly when
        // already on the UI thread and posts it otherwise.
        runOnUiThread {
            handlePlayEvent(arg)
        }
    }

    private fun handlePlayEvent(arg: Any?) {
        if (arg is MessageEvent) {
            // Every MessageEvent handled here must carry a VoiceStateBean, because the cast runs
            // before the event type is checked.
            val voiceStateBean = arg.msg as VoiceStateBean
            when (arg.what) {
                // play state changed
                MessageEvent.MSG_OB_PLAY_PAUSE -> {
                    // The selected state mirrors isPlaying. It picks the icon, and the popup is
                    // told the same state.
                    binding?.imgPlayState?.isSelected = voiceStateBean.isPlaying.toBooleanNonNull()
                    if (binding?.imgPlayState?.isSelected.toBooleanNonNull()) {
                        binding?.imgPlayState?.setImageResource(ImageResIds.ic_play_playing)
                    } else {
                        binding?.imgPlayState?.setImageResource(ImageResIds.ic_play_pause)
                    }
                    specailPop.notifyPlayStatu(binding?.imgPlayState?.isSelected.toBooleanNonNull())
                }

                // background music played or paused
                MessageEvent.MSG_OB_PLAY_PAUSE_BGM -> {
                    if (arg.msg !is VoiceStateBean) return
                    val voiceState = (arg.msg as VoiceStateBean)
                    val play = voiceState.isPlaying.toBooleanNonNull()
                    // Finds the popup row for ManagePlay.bgPeriod, marks it selected, downloaded
                    // and playing or paused, and refreshes only that row. Without a match nothing
                    // changes.
                    specailPop.adapterBg.data.firstOrNull { it is BgmBean && ManagePlay.bgPeriod?.periodId == it.bgmId }?.run {
                        if (this is BgmBean) {
                            LogUtils.logd("MSG_OB_PLAY_PAUSE_BGM ${voiceState.periodBean?.periodId}==$bgmId isplay=$play")
                            isPlaying = play
                            isSelect = true
                            isDownLoad = true
                            val position = specailPop.adapterBg.data.indexOf(this)
                            if (position >= 0) {
                                specailPop.adapterBg.notifyItemChanged(position)
                            }
                        }
                    }
                }

                // broken local file: delete it and download it again
                MessageEvent.MSG_OB_PLAY_REDOWN -> {
                    showError("正在恢复中，请稍候")
                    // The isBgm flag picks the background period or the main period. Its file is
                    // deleted, its path cleared and its record removed before it is downloaded
                    // again.
                    val periodBean = if (voiceStateBean.isBgm) specailPop.currentPeriodBg else specailPop.currentPeriod
                    if (periodBean != null) {
                        periodBean.filePath?.let { delete(it) }
                        periodBean.filePath = null
                        ObjectBoxManager.periodBox?.remove(periodBean)
                    }
                    // The period id is passed twice together with the parent meditation id. A null
                    // periodBean sends null ids.
                    ManageMeditationDownload.downloadMeditation(periodBean?.periodId, periodBean?.periodId, null, paramBean?.parentMeditationId) {
                    }
                }

                // practice finished: open the end page
                MessageEvent.MSG_SP_COMPLETE -> {
                    val url = "meditation/index.html#/practiceEnd?periodId=${paramBean?.periodId}&meditationId=${paramBean?.meditationId}&parentMeditationId=${paramBean?.parentMeditationId}&parentBusinessType=${paramBean?.parentBusinessType}"
                    // jumpToUrl is an extension on paramBean, so a null paramBean skips the jump.
                    paramBean?.jumpToUrl(url, this)
                }

                // total length
                MessageEvent.MSG_SP_TIME_MAX -> {
                    // Sets the seek bar's max in the same units that progress and seekTo use.
                    voiceStateBean.totalLength?.let { totalProgress ->
                        binding?.seekBarProgress?.max = totalProgress.toLong().toFloat()
                    }
                }

                // current offset
                MessageEvent.MSG_SP_TIME_PROGRESS -> {
                    voiceStateBean.currentOffset?.let {
                        // Offsets are ignored during a drag, so the thumb stays under the finger.
                        if (!isSeeking) {
                            binding?.seekBarProgress?.progress = it.toLong().toFloat()
                            binding?.tvTime?.text = DateUtil.calculatTime(it.toLong()) + "/" + DateUtil.calculatTime(voiceStateBean.totalLength.toLongOrZero())
                        }
                    }
                }

                MessageEvent.MSG_SP_DETORY -> {
                    finish()
                }

                // file downloaded again after a playback error: play it again
                MessageEvent.MSG_DL_COMPLETE -> {
                    // Looks up the finished download by its id. If it is the current background
                    // period, that period is replayed as background; otherwise the current main
                    // period is replayed with the event's isBgm flag.
                    val remoteMeditation = ManageMeditationDownload.listDown[voiceStateBean.downloadId] as PeriodMeditionBean?
                    val currentPeriodBean: PeriodMeditionBean?
                    if (remoteMeditation?.periodId == specailPop.currentPeriodBg?.periodId) {
                        currentPeriodBean = specailPop.currentPeriodBg
                        voiceStateBean.isBgm = true
                    } else {
                        currentPeriodBean = specailPop.currentPeriod
                    }
                    UpLogHelper.logWithDefaults("音频播放出错已去重下载成功   ", "40012", "对比旧的 ${currentPeriodBean?.periodId}")
                    ManagePlay.playVoice(currentPeriodBean, voiceStateBean.isBgm, paramBean)
                }
            }
        }
    }
}
