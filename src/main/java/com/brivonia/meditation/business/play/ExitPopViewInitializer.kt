/*
 * Sets up the popup shown when leaving the play page. It binds the given view, styles the white
 * rounded root and the two buttons, and wires their clicks. Ending stops playback, then finishes
 * the page; continuing only closes the popup.
 */
package com.brivonia.meditation.business.play

import android.graphics.Color
import android.view.View
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.DialogExitPlayBinding
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 播放页返回弹窗初始化回调
 */
internal class ExitPopViewInitializer(private val play: ActivityPlay) : (View?, BasePopupWindow) -> Unit {
    override fun invoke(view: View?, window: BasePopupWindow) {
        // With no view, nothing is bound or wired.
        view?.let {
            val binding = DialogExitPlayBinding.bind(it)
            val root    = binding.linExitPlay
            root.toSolidColor(Color.WHITE, it.context.dip(12))
            binding.tvPlayContinu.defaultGradBg(it.context.dip(8))
            binding.tvPlayEnd.toSolidColor(Color.parseColor("#1A24B9D8"), it.context.dip(8))
            binding.tvPlayEnd.setOnClickListener {
                UpLogHelper.upPlaygroundIndex("playground_play_page_back_exit", "学习播放页_返回弹窗_确认结束", play.logBean)
                // Playback stops before the page is finished, so the audio ends along with the
                // page.
                ManagePlay.stopPlayback()
                window.dismiss()
                play.finish()

            }
            binding.tvPlayContinu.setOnClickListener {
                UpLogHelper.upPlaygroundIndex("playground_play_page_back_continue", "学习播放页_返回弹窗_继续练习", play.logBean)
                window.dismiss()
            }
            // A tap on the root outside the buttons closes the popup like continuing, but logs
            // nothing.
            it.setOnClickListener { window.dismiss() }
        }
    }
}
