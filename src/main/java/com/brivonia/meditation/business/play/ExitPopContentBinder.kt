/*
 * Builds the exit-confirmation popup for the special play screen as a function of the popup's
 * content view and the popup itself. It styles the popup, then attaches one handler per button
 * that records an analytics event with the activity's upProperty before acting.
 */
package com.brivonia.meditation.business.play

import android.graphics.Color
import android.view.View
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.DialogExitPlayBinding
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * Binds the exit dialog content: applies the backgrounds of linExitPlay, tvPlayContinu
 * and tvPlayEnd, and wires the clicks that log the choice, stop the player, dismiss the
 * BasePopupWindow and, on exit, finish the hosting activity.
 */
class ExitPopContentBinder(
    private val play: ActivitySpecialPlay,
) : (View?, BasePopupWindow) -> Unit {

    override fun invoke(contentView: View?, pop: BasePopupWindow) {
        // A null content view leaves the popup unbound, with no backgrounds and no click handlers.
        val view = contentView ?: return
        val binding = DialogExitPlayBinding.bind(view)

        binding.linExitPlay.toSolidColor(Color.WHITE, view.context.dip(12))
        binding.tvPlayContinu.defaultGradBg(view.context.dip(8))
        binding.tvPlayEnd.toSolidColor(
            Color.parseColor("#1A24B9D8"),
            view.context.dip(8),
        )

        // The exit path logs, stops playback through ManagePlay, dismisses the popup and then
        // finishes the activity. The continue path below only logs and dismisses, leaving
        // ManagePlay untouched.
        binding.tvPlayEnd.setOnClickListener {
            UpLogHelper.upPlaygroundIndex(
                "playground_play_page_back_exit",
                "专题播放页_返回弹窗_确认退出",
                play.upProperty,
            )
            ManagePlay.stopPlayback()
            pop.dismiss()
            play.finish()
        }
        binding.tvPlayContinu.setOnClickListener {
            UpLogHelper.upPlaygroundIndex(
                "playground_play_page_back_continue",
                "专题播放页_返回弹窗_继续播放",
                play.upProperty,
            )
            pop.dismiss()
        }
        // A tap on the root view outside the two buttons dismisses the popup without logging
        // anything.
        view.setOnClickListener { pop.dismiss() }
    }
}
