/*
 * Keeps the play screen's title label in step with popup selections, using popParams as shared
 * state. Slot "1" holds the current period title, and slot "2" holds the playing bgm title, which
 * is placed before it in the label.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.viewVisible

/**
 * Updates `popParams` and the title label depending on whether the input is a
 * [PeriodMeditionBean] (key "1") or a [BgmBean] (key "2").
 */
class SpecialPopTitleUpdater(
    private val play: ActivitySpecialPlay,
) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        play.binding?.tvTitle?.viewVisible()
        if (any is PeriodMeditionBean) {
            play.popParams["1"] = any.title
            val typeTitle = play.popParams["2"]
            if (typeTitle.isNullOrEmpty()) {
                play.binding?.tvTitle?.text = any.title
            } else {
                // For example, bgm "Rain" with period "Day 3" shows "Rain | Day 3".
                play.binding?.tvTitle?.text = typeTitle + " | " + any.title
            }
        } else if (any is BgmBean) {
            val title = play.popParams["1"]
            if (any.isPlaying) {
                play.popParams["2"] = any.title
                // With no period title stored, a playing bgm only records slot "2" and leaves the
                // label text unchanged.
                if (!title.isNullOrEmpty()) {
                    play.binding?.tvTitle?.text = any.title + " | " + title
                }
            } else {
                // A stopped bgm clears slot "2" and falls back to the bare period title, which is
                // null if slot "1" was never set.
                play.popParams["2"] = null
                play.binding?.tvTitle?.text = title
            }
        }
    }
}
