package com.brivonia.meditation.view.pop

import android.content.Context
import app.resources.AnimRes2
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonia.meditation.ColorRes2
import com.brivonia.meditation.ImageResIds
import com.brivonia.meditation.LayoutRes2
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.DialogMusicBinding
import com.brivonia.meditation.databinding.ItemMusicBinding
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapterWithPayload
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.viewShow
import com.melrenia.des.widget.dialog.BasePopupWindow
import java.io.File
import java.util.Observable
import java.util.Observer

/**
 * Background music under a meditation: the tracks from getAllBgm in a row and a volume slider for
 * the background track. A tap on a track plays it as the background, downloading it first when it
 * is not on disk; a tap on the playing track pauses it and a second tap resumes it. The pop watches
 * the downloads it starts (the activity unregisters it on destroy).
 */
class MusicPop(
    private val activity: ActivityPlay,
    bgms: List<BgmBean>,
    logBean: UpPropertyBean?,
    private val routeParam: ARouterParamBean?
) : BasePopupWindow(activity), Observer {

    /** The stored record of the selected track (its periodId is the bgmId), once it is on disk. */
    var selectedPeriod: PeriodMeditionBean? = null
        private set

    private val adapter: BaseAdapter = createAdapterWithPayload<BgmBean>(LayoutRes2.item_music) { _, item, itemView, _, _ ->
        with(ItemMusicBinding.bind(itemView)) {
            title.text = item.title
            title.setTextColor(if (item.isSelect) Color.WHITE else itemView.context.colorRes(ColorRes2.alpha_45_white))
            imgMusicPhoto.loadWithRadiu(item.listView, 12)
            imgMusicPlay.viewShow(item.isSelect && item.isDownLoad)
            imgMusicPlay.setImageResource(if (item.isPlaying) ImageResIds.ic_play_bgm_playing else ImageResIds.ic_play_bgm)
            imgMusicPlayAnimation.viewShow(false)
            magicProgressPlay.viewShow(item.isToDownLoad && !item.isDownLoad)
            magicProgressPlay.setPercent(item.progress)
        }
    }

    init {
        bgms.forEach { bgm ->
            val stored = ManageMeditationDownload.loadMeditation(bgm.bgmId)
            bgm.isDownLoad = stored?.filePath?.let { File(it).exists() } == true
            // The track already playing in the background shows as selected.
            if (bgm.bgmId != null && bgm.bgmId == ManagePlay.bgPeriod?.periodId) {
                bgm.isSelect = true
                bgm.isPlaying = ManagePlay.isBusy
                selectedPeriod = stored
            }
        }
        adapter.setNewData(bgms)
        ManageMeditationDownload.addObserver2(this)
    }

    override fun initView(view: View?, basePopupWindow: BasePopupWindow) {
        super.initView(view, basePopupWindow)
        animationStyle = AnimRes2.bottom_in
        view ?: return
        with(DialogMusicBinding.bind(view)) {
            rvMusic.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            rvMusic.setPadding(view.context.dip(8), 0, view.context.dip(8), 0)
            rvMusic.adapter = adapter
            adapter.setOnItemClickListener { _, _, position -> onSelect(adapter.getItem(position) as? BgmBean) }
            sbVolume.progress = (ManagePlay.progress * 100).toInt()
            sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) ManagePlay.setProgressPercent(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    override fun show() {
        showBottom()
    }

    private fun onSelect(bgm: BgmBean?) {
        bgm ?: return
        if (bgm.isSelect && bgm.isDownLoad) {
            bgm.isPlaying = !bgm.isPlaying
            ManagePlay.setVoiceState(!bgm.isPlaying, true)
        } else if (!bgm.isSelect) {
            adapter.data.forEach {
                if (it is BgmBean && it != bgm) {
                    it.isSelect = false
                    it.isPlaying = false
                }
            }
            bgm.isSelect = true
            val stored = ManageMeditationDownload.loadMeditation(bgm.bgmId)
            if (bgm.isDownLoad && stored != null) {
                play(bgm, stored)
            } else {
                // Pauses the old background while the new track downloads.
                ManagePlay.setVoiceState(true, true)
                bgm.isToDownLoad = true
                bgm.progress = 0.01f
                ManageMeditationDownload.downloadMeditation(bgm.bgmId, bgm, null, routeParam?.parentMeditationId)
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun play(bgm: BgmBean, period: PeriodMeditionBean) {
        selectedPeriod = period
        bgm.isPlaying = true
        ManagePlay.playVoice(period, true)
    }

    /** Download events of the tracks this pop started; they may come from any thread. */
    override fun update(o: Observable?, arg: Any?) {
        val event = arg as? MessageEvent ?: return
        val state = event.msg as? VoiceStateBean ?: return
        val bgm = state.unionid as? BgmBean ?: return
        if (!adapter.data.contains(bgm)) return
        activity.runOnUiThread {
            when (event.what) {
                MessageEvent.MSG_DL_PROGRESS -> {
                    val total = state.totalLength ?: 0L
                    if (total > 0L) bgm.progress = (state.currentOffset ?: 0L).toFloat() / total
                }

                MessageEvent.MSG_DL_COMPLETE -> {
                    bgm.isToDownLoad = false
                    bgm.isDownLoad = true
                    bgm.progress = 1f
                    val period = ManageMeditationDownload.loadMeditation(bgm.bgmId)
                        ?: PeriodMeditionBean().apply {
                            periodId = bgm.bgmId
                            filePath = state.filePath
                        }
                    if (bgm.isSelect) play(bgm, period)
                }

                MessageEvent.MSG_DL_FAIL -> {
                    bgm.isToDownLoad = false
                    bgm.isSelect = false
                    bgm.isPlaying = false
                    bgm.progress = 0f
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_music, null)
    }
}
