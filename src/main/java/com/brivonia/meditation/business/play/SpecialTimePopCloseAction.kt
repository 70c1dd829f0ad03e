/*
 * Closing the special timer popup restores the non-popup panel state, using extend type 2.
 */
package com.brivonia.meditation.business.play

internal class SpecialTimePopCloseAction(private val play: ActivityPlay) : () -> Unit {
    /**
     * 特殊定时弹窗的回调
     */
    override fun invoke() {
        play.applyPanelVisibility(isPopup = false, extendType = 2)
    }
}
