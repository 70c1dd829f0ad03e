package com.brivonia.meditation.view.pop

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonia.meditation.ColorRes2
import com.brivonia.meditation.DataResIds
import com.brivonia.meditation.IdRes
import com.brivonia.meditation.ImageResIds
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.business.play.ActivitySpecialPlay
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.DialogSpecialPlayBinding
import com.brivonia.meditation.databinding.ItemMusicBinding
import com.brivonia.meditation.databinding.ItemSpecialSoundBinding
import com.brivonia.meditation.util.findPeriodByBgm
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.MarketConfigBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapterWithPayload
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.isExist
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.runOnUiThread
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.chad.library.adapter.base.entity.MultiItemEntity
import database.ObjectBoxManager
import java.io.File
import java.util.Observer
import app.resources.AnimRes2

/**
 * The host activity is needed for paramBean, resetHideTimer and setCurrentBgm; logBean is mutated
 * in place before each analytics upload; onItemClickListener receives the BgmBean or
 * PeriodMeditionBean that was acted on.
 */
@Keep
class SpecialPlayPop(
    var context: ActivitySpecialPlay,
    var logBean: UpPropertyBean? = null,
    var onItemClickListener: (Any) -> Unit
) : BasePopupWindow(context) {
    /**
     * Built on first access from every PeriodMeditionBean in the ObjectBox box. Each one's period
     * is filled from its boxPeriodchild relation target, then all are copied into a fresh mutable
     * list. If the box or its contents are null, the list starts empty.
     */
    val listPeriodBean: MutableList<PeriodMeditionBean> by lazy {
        ObjectBoxManager.periodMeditionBox?.all?.also {
            it?.forEach { periodchild -> periodchild.period = periodchild.boxPeriodchild?.target }
        }.let {
            arrayListOf<PeriodMeditionBean>().apply {
                // Copying into an ArrayList keeps the list mutable, so completed background
                // downloads can be appended to it.
                it?.let { addAll(it) }
            }
        }
    }

    /**
     * Runs on the main looper, so all bean mutations and adapter notifications from download
     * events happen on the UI thread. Only what == 1 is processed, and obj is expected to be a
     * MessageEvent.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                synchronized("11") {
                    ((msg.obj as? MessageEvent)?.let { msgObj ->
                        val msgStatueBean = msgObj.msg as VoiceStateBean
                        // unionid carries whichever bean started the download; the safe casts
                        // leave the other variable null, so only one branch below acts per event.
                        val bgmBean = msgStatueBean.unionid as? BgmBean
                        val periodBean = msgStatueBean.unionid as? PeriodMeditionBean
                        when (msgObj.what) {
                            // download finished
                            MessageEvent.MSG_DL_COMPLETE -> {
                                // A finished background sound detaches its observer and is marked
                                // downloaded at full progress. A new period whose periodId is the
                                // bgmId and whose filePath is the downloaded file is appended to
                                // listPeriodBean, so the cache now holds an entry for this sound.
                                // Playback starts only if the sound is still selected.
                                bgmBean?.let {
                                    ManageMeditationDownload.removeObserver(it.observer)
                                    it.isDownLoad = true
                                    it.isToDownLoad = false
                                    it.progress = 1.0f
                                    val newPeriod = PeriodMeditionBean()
                                    newPeriod.periodId = it.bgmId
                                    listPeriodBean.add(newPeriod)
                                    newPeriod.filePath = msgStatueBean.filePath
                                    if (it.isSelect.toBooleanNonNull()) {
                                        it.isPlaying = true
                                        ManagePlay.playVoice(newPeriod, true)
                                    }
                                }
                                // isDownload codes as used here: 0 = not downloaded (reset on
                                // failure), 1 = downloading (set in toPlayPeriod), 2 = downloaded.
                                periodBean?.let {
                                    ManageMeditationDownload.removeObserver(it.observer)
                                    it.progress = 1.0f
                                    it.isDownload = 2
                                    // Other periods stay selected while a download runs, so the
                                    // completed one is selected alone here before it is loaded and
                                    // played. If the user moved to another period meanwhile, this
                                    // one's isSelect is false and nothing plays.
                                    if (it.isSelect.toBooleanNonNull()) {
                                        adapterSound.data.forEach { periodItem ->
                                            if (periodItem is PeriodMeditionBean) {
                                                if (it.periodId != periodItem.periodId) {
                                                    periodItem.isSelect = false
                                                    periodItem.isPlaying = false
                                                }
                                            }
                                        }
                                        it.isPlaying = true
                                        val periodDownload =
                                            ManageMeditationDownload.loadMeditation(it.periodId)
                                        ManagePlay.playVoice(periodDownload, false, context.paramBean)
                                        onItemClickListener?.invoke(it)
                                    }
                                    // Makes the same resetHideTimer(false) call as a touch
                                    // release, then redraws the whole sound list because several
                                    // rows may have changed.
                                    context.resetHideTimer(false)
                                    adapterSound.notifyDataSetChanged()
                                }
                            }
                            // download failed
                            MessageEvent.MSG_DL_FAIL -> {
                                // Queues a what=2 message 10 seconds ahead; any later progress
                                // event removes it again (see MSG_DL_PROGRESS).
                                sendEmptyMessageDelayed(2, 10 * 1000L)
                                bgmBean?.let {
                                    ManageMeditationDownload.removeObserver(it.observer)
                                    it.isToDownLoad = false
                                    it.isPlaying = false
                                    it.isDownLoad = false
                                    it.progress = 0.0f
                                }
                                // A failed period goes back to isDownload 0, so the sound binder
                                // drops its progress bar and a later tap can start the download
                                // again.
                                periodBean?.let {
                                    ManageMeditationDownload.removeObserver(it.observer)
                                    it.isDownload = 0
                                    it.progress = 0.0f
                                }
                            }
                            // download progress
                            MessageEvent.MSG_DL_PROGRESS -> {
                                removeMessages(2)
                                // Fraction of bytes received, e.g. currentOffset 512000 of
                                // totalLength 2048000 gives 0.25. A totalLength of 0 yields
                                // Infinity or NaN in float division.
                                val progress =
                                    msgStatueBean.currentOffset!!.toFloat() / msgStatueBean.totalLength!!
                                bgmBean?.progress = progress
                                periodBean?.progress = progress
                            }
                        }
                        // After every event, only the affected row is refreshed, with payload 1,
                        // so the binders skip reloading the image and title. indexOf returns -1
                        // when the bean is no longer in the adapter (data replaced), and then
                        // nothing is notified.
                        bgmBean?.let {
                            val indexOf = adapterBg.data.indexOf(it)
                            if (indexOf >= 0) adapterBg.notifyItemChanged(indexOf, 1)
                        }
                        periodBean?.let {
                            val indexOf = adapterSound.data.indexOf(it)
                            if (indexOf >= 0) adapterSound.notifyItemChanged(indexOf, 1)
                        }
                    })
                }
            }
        }
    }

    /**
     * Plays the period at once when isExist() reports its file present. Otherwise it marks it
     * downloading, registers an observer and starts the download with an empty callback.
     * Completion then arrives only through the handler, which plays the period if it is still
     * selected.
     */
    private fun toPlayPeriod(it: PeriodMeditionBean) {
        if (it.periodId.isExist()) {
            it.isDownload = 2
            ManagePlay.playVoice(
                ManageMeditationDownload.loadMeditation(it.periodId),
                false,
                context.paramBean,
                false
            )
        } else {
            it.isDownload = 1
            it.progress = 0.0f
            // Each notification argument is wrapped as a what=1 Message; sendMessage hands it to
            // the main-looper handler. The observer is stored on the bean so the handler can
            // remove it when the download ends.
            val observer = Observer { _, arg ->
                handler.sendMessage(Message().apply {
                    what = 1
                    obj = arg
                })
            }
            it.observer = observer
            ManageMeditationDownload.addObserver2(observer)
            ManageMeditationDownload.downloadMeditation(
                it.periodId,
                it,
                null,
                context.paramBean?.parentMeditationId
            ) {}
        }
    }

    /**
     * Binds a background sound tile 70dp wide with 8dp side margins. A selected, downloaded,
     * playing tile shows a looping animation. A selected, downloaded, paused tile shows the play
     * icon. A selected tile that is not downloaded shows neither. Unselected tiles hide both and
     * use a dimmed title. The progress bar appears only while isToDownLoad is set and the sound is
     * not yet downloaded.
     */
    var adapterBg: BaseAdapter = createAdapterWithPayload<BgmBean>(LayoutRes2.item_music) { helper, item, itemView, _, payload ->
        with(ItemMusicBinding.bind(itemView)) {
            itemView.layoutParams.apply {
                width = itemView.context.dip(70)
                (this as ViewGroup.MarginLayoutParams).topMargin = 0
                bottomMargin = 0
                leftMargin = itemView.context.dip(8)
                rightMargin = itemView.context.dip(8)
            }
            title.textSize = 12f
            title.setPadding(0, itemView.context.dip(8), 0, 0)
            if (item.isSelect) {
                if (item.isDownLoad) {
                    imgMusicPlay.viewVisible()
                    if (item.isPlaying) {
                        imgMusicPlayAnimation.viewVisible()
                        imgMusicPlayAnimation.setAnimation(DataResIds.data)
                        imgMusicPlayAnimation.repeatMode = ValueAnimator.RESTART
                        imgMusicPlayAnimation.repeatCount = ValueAnimator.INFINITE
                        imgMusicPlayAnimation.playAnimation()
                        // Clearing the static image leaves only the animation visible over the
                        // bordered frame.
                        imgMusicPlay.setImageResource(0)
                    } else {
                        imgMusicPlayAnimation.viewGone()
                        imgMusicPlay.setImageResource(ImageResIds.ic_play_bgm)
                    }
                } else {
                    imgMusicPlayAnimation.viewGone()
                    imgMusicPlay.setImageResource(0)
                }
                title.setTextColor(Color.WHITE)
                // The white rounded border is drawn only when the view has no background yet; the
                // unselected branch sets it back to null, so reselection draws it again.
                imgMusicPlay.background ?: imgMusicPlay.cornerColor(
                    0,
                    itemView.context.dip(12),
                    itemView.context.dip(12),
                    itemView.context.dip(12),
                    itemView.context.dip(12),
                    itemView.context.dip(2),
                    Color.WHITE
                )
            } else {
                imgMusicPlay.viewGone()
                imgMusicPlayAnimation.viewGone()
                imgMusicPlay.background = null
                title.setTextColor(context.colorRes(ColorRes2.alpha_45_white))
            }
            if (item.isDownLoad) {
                magicProgressPlay.viewGone()
            } else {
                if (item.isToDownLoad) {
                    magicProgressPlay.viewVisible()
                    magicProgressPlay.setPercent(item.progress)
                } else {
                    magicProgressPlay.viewGone()
                }
            }
            // Full binds (empty payload) load the image and title; payload-1 refreshes from the
            // handler and selection code update only the state views above.
            if (payload.isEmpty()) {
                imgMusicPhoto.loadWithRadiu(item.listView, 12)
                title.text = item.title
            }
        }
    }
    /**
     * Binds a period chip in three states. While downloading (isDownload == 1) it shows a progress
     * bar with dimmed text and outline. When selected it gets white text, a translucent fill and a
     * white 1dp border, plus the animation if playing or the play icon if not. When unselected it
     * gets a dimmed outline. The title is set on every bind, payload or not.
     */
    val adapterSound by lazy {
        createAdapterWithPayload<PeriodMeditionBean>(LayoutRes2.item_special_sound) { helper, item, itemView, i, payload ->
            with(ItemSpecialSoundBinding.bind(itemView)) {
                title.text = item.title
                if (item.isDownload != 1) {
                    magicProgressPlaySound.viewGone()
                    if (item.isSelect) {
                        title.setTextColor(itemView.context.colorRes(ColorRes2.white))
                        itemView.cornerColor(
                            itemView.context.colorRes(ColorRes2.alpha_20_white),
                            itemView.context.dip(8),
                            itemView.context.dip(8),
                            itemView.context.dip(8),
                            itemView.context.dip(8),
                            itemView.context.dip(1),
                            Color.WHITE
                        )
                        if (item.isPlaying) {
                            imgSoundPlayAnimation.viewVisible()
                            imgSoundPlayAnimation?.setAnimation(DataResIds.data)
                            imgSoundPlayAnimation?.repeatMode = ValueAnimator.RESTART
                            imgSoundPlayAnimation?.repeatCount = ValueAnimator.INFINITE
                            imgSoundPlayAnimation?.playAnimation()
                            imgSoundPlay.viewGone()
                        } else {
                            imgSoundPlay.viewVisible()
                            imgSoundPlayAnimation.viewGone()
                        }
                    } else {
                        imgSoundPlay.viewGone()
                        imgSoundPlayAnimation.viewGone()
                        title.setTextColor(itemView.context.colorRes(ColorRes2.alpha_45_white))
                        itemView.cornerColor(
                            0,
                            itemView.context.dip(8),
                            itemView.context.dip(8),
                            itemView.context.dip(8),
                            itemView.context.dip(8),
                            itemView.context.dip(1),
                            itemView.context.colorRes(ColorRes2.alpha_45_white)
                        )
                    }
                } else {
                    imgSoundPlay.viewGone()
                    imgSoundPlayAnimation.viewGone()
                    title.setTextColor(itemView.context.colorRes(ColorRes2.alpha_45_white))
                    magicProgressPlaySound.viewVisible()
                    magicProgressPlaySound.setPercent(item.progress)
                    itemView.cornerColor(
                        0,
                        itemView.context.dip(8),
                        itemView.context.dip(8),
                        itemView.context.dip(8),
                        itemView.context.dip(8),
                        itemView.context.dip(1),
                        itemView.context.colorRes(ColorRes2.alpha_45_white)
                    )
                }
            }
        }
    }

    /**
     * Uses isUp=false, so no analytics are sent. An already selected period is played (unless it
     * is still downloading) rather than having its pause state toggled.
     */
    fun setDefaultSelect(lastOnePerioid: PeriodMeditionBean) {
        setOnSelectPeriod(lastOnePerioid, adapterSound, false)
    }

    /**
     * Replaces the sound list; a null list is passed straight to setNewData.
     */
    fun setPeriod(list: List<MultiItemEntity>?) {
        adapterSound.setNewData(list)
    }

    /**
     * The first selected background sound, or null when none is selected or the list is empty.
     * setOnBgmSelect keeps at most one selected.
     */
    val currentBgm: BgmBean?
        get() {
            return adapterBg.data.firstOrNull { it is BgmBean && it.isSelect } as? BgmBean
        }
    /**
     * Returns the first selected period; during a pending download more than one may be selected
     * (see setOnSelectPeriod), and this picks the earliest in list order.
     */
    val currentPeriod: PeriodMeditionBean?
        get() = adapterSound.data.firstOrNull { it is PeriodMeditionBean && it.isSelect } as? PeriodMeditionBean

    /**
     * The cached stored period matching the selected background sound, looked up in
     * listPeriodBean.
     */
    val currentPeriodBg: PeriodMeditionBean?
        get() = findPeriodByBgm(listPeriodBean, currentBgm)

    /**
     * Sets both lists horizontal and wires the clicks. Sound taps go to setOnSelectPeriod with
     * isUp=true. Background taps go to the activity's setCurrentBgm with the tapped position.
     */
    override fun initView(layout: View?, popupWindow: BasePopupWindow) {
        super.initView(layout, popupWindow)
        isFocusable = true
        animationStyle = AnimRes2.bottom_in
        val popBinding = layout?.let { DialogSpecialPlayBinding.bind(it) }
        popBinding?.let { binding ->
            with(binding) {
                rvBg.layoutManager =
                    LinearLayoutManager(layout?.context, RecyclerView.HORIZONTAL, false)
                rvBg.adapter = adapterBg
                rvSound.layoutManager =
                    LinearLayoutManager(layout?.context, RecyclerView.HORIZONTAL, false)
                rvSound.adapter = adapterSound
                adapterSound.setOnItemClickListener { adapter, view, position ->
                    setOnSelectPeriod(adapter.getItem(position), adapterSound, true)
                }
                // Holds the hide timer while the panel is touched
                setTouchInterceptor(object : View.OnTouchListener {
                    // Returning false leaves the touch unconsumed, so the lists still scroll and
                    // receive clicks; only DOWN and UP touch the timer.
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        if (event?.action == MotionEvent.ACTION_DOWN) {
                            context.resetHideTimer(true)
                        } else if (event?.action == MotionEvent.ACTION_UP) {
                            context.resetHideTimer(false)
                        }
                        LogUtils.logd("con_special_play setOnTouchListener ${event!!.action}")
                        return false
                    }
                })

                adapterBg.setOnItemClickListener { adapter, view, position ->
                    context.setCurrentBgm(position, true, true)
                }
            }
        }
    }

    /**
     * Each sound's isDownLoad is recomputed: reset to false, then set true only when its cached
     * period has a non-empty filePath whose file exists on disk. For example, a cached path
     * pointing to a deleted file leaves it false, so selecting it downloads again.
     */
    fun setBgm(bgm: List<MultiItemEntity>) {
        bgm.forEach {
            if (it is BgmBean) {
                it.isDownLoad = false
                val period = findPeriodByBgm(listPeriodBean, it)
                if (period?.filePath.isNullOrEmpty().not()) it.isDownLoad = File(period?.filePath).exists()
            }
        }
        adapterBg.setNewData(bgm)
    }

    /**
     * Inflated without a parent; the popup supplies its own container.
     */
    override fun getLayout(context: Context): View {
        return View.inflate(context, LayoutRes2.dialog_special_play, null)
    }

    /**
     * Reads playPannelColor from the sound's marketConfig JSON and falls back to the default
     * colour when it is empty or the config is absent. The panel gets 12dp top corners and square
     * bottom corners. Color.parseColor throws IllegalArgumentException for a malformed colour
     * string.
     */
    fun setBgColor(bgmBean: BgmBean) {
        val marketConfig = bgmBean.marketConfig?.fromJson(MarketConfigBean::class.java)
        if (marketConfig?.playPannelColor.isNullOrEmpty()) marketConfig?.playPannelColor =
            "#FF7C8DA8"
        contentView?.findViewById<ConstraintLayout>(IdRes.con_special_play)?.cornerColor(
            Color.parseColor(marketConfig?.playPannelColor ?: "#FF7C8DA8"),
            contentView?.context?.dip(12).toIntOrZero(),
            contentView?.context?.dip(12).toIntOrZero(),
            0,
            0
        )
    }

    /**
     * Handles three cases. An already selected, downloaded sound toggles play and pause through
     * setVoiceState. An already selected sound that is not downloaded retries its download. A
     * newly selected sound recolours the panel and either plays its cached period or starts a
     * download, and all other sounds are deselected. The listener is invoked in every case.
     */
    fun setOnBgmSelect(bgmBean: BgmBean, adapter: BaseAdapter, position: Int, isUp: Boolean = false){
        val periodBean = findPeriodByBgm(listPeriodBean, bgmBean)
        if (bgmBean.isSelect) {
            if (bgmBean.isDownLoad) {
                bgmBean.isPlaying = !bgmBean.isPlaying
                if (bgmBean.isPlaying)
                    ManagePlay.setVoiceState(false, true)
                else ManagePlay.setVoiceState(true, true)
                adapter.notifyItemChanged(position, 1)
            } else {
                toDownLoad(bgmBean, adapter, position)
            }
        } else {
            bgmBean.isSelect = true
            setBgColor(bgmBean)
            if (bgmBean.isDownLoad) {
                ManagePlay.playVoice(periodBean, true)
                bgmBean.isPlaying = true
            } else {
                // Before downloading, setVoiceState(true, true) is issued, the same call used for
                // pausing above; the download handler starts playback when the file arrives.
                ManagePlay.setVoiceState(true, true)
                toDownLoad(bgmBean, adapter, position)
            }
            if (isUp) {
                // bgmId is normalised through toLongOrZero, so a non-numeric id is logged as "0".
                logBean?.bgmid = bgmBean.bgmId.toLongOrZero().toString()
                UpLogHelper.upPlaygroundIndex(
                    "playground_play_page_bgm_play",
                    "专题播放页_背景音点击",
                    logBean
                )
            }
            // Cleared after every new selection, whether or not a log was sent, so the id does not
            // leak into later uploads that share logBean.
            logBean?.bgmid = null

            // Only previously selected rows are redrawn, with a full bind (no payload); the tapped
            // row follows.
            adapter.data.forEachIndexed { index, any ->
                if (any != bgmBean && any is BgmBean) {
                    if (any.isSelect) {
                        any.isSelect = false
                        any.isPlaying = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            adapter.notifyItemChanged(position)
        }
        onItemClickListener?.invoke(bgmBean)
    }

    /**
     * Syncs the selected period's isPlaying flag with the player's state and redraws the whole
     * sound list.
     */
    fun notifyPlayStatu(playing: Boolean) {
        adapterSound.data.forEach {
            if (it is PeriodMeditionBean && it.isSelect) {
                it.isPlaying = playing
            }
        }
        adapterSound.notifyDataSetChanged()
    }

    /**
     * Anything other than a PeriodMeditionBean is ignored. On a selected period, a user tap (isUp)
     * toggles pause through setVoiceState, and a programmatic call plays it unless it is
     * downloading. An unselected period becomes selected, and adapter.notifyDataSetChanged redraws
     * all rows at the end.
     */
    private fun setOnSelectPeriod(it: Any?, adapter: BaseAdapter, isUp: Boolean = false) {
        if (it is PeriodMeditionBean) {
            if (it.isSelect) {
                if (isUp) {
                    it.isPlaying = !it.isPlaying
                    ManagePlay.setVoiceState(!it.isPlaying, false)
                } else {
                    if (it.isDownload != 1) {
                        toPlayPeriod(it)
                    }
                }
                onItemClickListener?.invoke(it)
            } else {
                if (isUp) {
                    // The upload carries the tapped id as selectid and the previously selected id
                    // as periodid. Afterwards periodid is left pointing at the newly tapped period
                    // for later events.
                    logBean?.selectid = it.periodId
                    val selected =
                        adapter.data?.firstOrNull { item -> item is PeriodMeditionBean && item.isSelect }
                    if (selected is PeriodMeditionBean) logBean?.periodid = selected.periodId
                    UpLogHelper.upPlaygroundIndex(
                        "playground_play_page_panel_select",
                        "专题播放页_切换练习点击",
                        logBean
                    )
                    logBean?.selectid = null
                    logBean?.periodid = it.periodId
                }
                context.paramBean?.periodId = it.periodId
                // Only reached when isSelect was false, so this always selects the tapped period.
                it.isSelect = !it.isSelect
                // If the file is present, all other periods are deselected immediately and this
                // one plays. If not, the others stay selected until the download-complete handler
                // deselects them, and a second tap during a download does not start another.
                if (it.periodId.isExist()) {
                    adapter.data.forEach { period ->
                        if (period != it && period is PeriodMeditionBean) {
                            period.isSelect = false
                            period.isPlaying = false
                        }
                    }
                    it.isPlaying = true
                    toPlayPeriod(it)
                    if (it.isSelect) onItemClickListener?.invoke(it)
                } else {
                    if (it.isDownload != 1) {
                        toPlayPeriod(it)
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The progress starts at 0.01 so the binder shows a bar with a visible sliver as soon as
     * isToDownLoad is set. Events then flow through the observer to the handler, like
     * toPlayPeriod.
     */
    private fun toDownLoad(bgmItem: BgmBean, adapter: BaseAdapter, position: Int) {
        bgmItem.progress = 0.01f
        bgmItem.isToDownLoad = true
        val observer: Observer = Observer { _, arg ->
            handler.sendMessage(Message().apply {
                what = 1
                obj = arg
            })
        }
        bgmItem.observer = observer
        ManageMeditationDownload.addObserver2(observer)
        ManageMeditationDownload.downloadMeditation(
            bgmItem.bgmId,
            bgmItem,
            null,
            context.paramBean?.parentMeditationId
        ) {
            // A null result from the download call resets the sound to not downloaded. The row at
            // the position captured when the download began is then redrawn through runOnUiThread.
            if (it == null) {
                bgmItem.isToDownLoad = false
                bgmItem.isPlaying = false
                bgmItem.isDownLoad = false
                bgmItem.progress = 0.0f
                BaseApplication.instance.runOnUiThread {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }
}
