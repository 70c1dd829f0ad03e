package com.brivonia.meditation.business.play

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewVisible

/**
 * Hides the navigation bar again and shows the title text when the title image is visible.
 */
class SpecialPopImmersionSetup(
    private val play: ActivitySpecialPlay,
) : () -> Unit {

    override fun invoke() {
        // Failures applying the bar flags are swallowed so the title update below still runs.
        try {
            ImmersionBar.with(play, false).apply {
                hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                init()
            }
        } catch (_: Exception) {
        }

        // A missing binding or title image counts as not visible, and the title text stays as it
        // is.
        val isActive = play.binding?.ivTitle?.isVisiable()
        if (isActive.toBooleanNonNull()) {
            play.binding?.tvTitle?.viewVisible()
        }
    }
}
