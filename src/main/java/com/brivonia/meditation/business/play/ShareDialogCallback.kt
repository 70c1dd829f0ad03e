/*
 * Turns the share popup's integer result into one analytics event through UpLogHelper, tagged with
 * the activity's upProperty.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.uplog.UpLogHelper

/**
 * Logs which share dialog action was taken
 * (0 = 朋友圈, 1 = 好友, anything else = 点击关闭).
 */
class ShareDialogCallback(
    private val play: ActivitySpecialPlay,
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        // state is not range-checked. For example, state 2 and state -1 both record the close
        // event, so every call logs exactly one event.
        when (state) {
            0 -> {
                UpLogHelper.upPlaygroundIndex(
                    "playground_play_subject_page_share_timeline",
                    "专题播放页_分享弹窗_分享朋友圈",
                    play.upProperty,
                )
            }
            1 -> {
                UpLogHelper.upPlaygroundIndex(
                    "playground_play_subject_page_share_friend",
                    "专题播放页_分享弹窗_分享给好友",
                    play.upProperty,
                )
            }
            else -> {
                UpLogHelper.upPlaygroundIndex(
                    "playground_play_subject_page_share_close",
                    "专题播放页_分享弹窗_点击关闭",
                    play.upProperty,
                )
            }
        }
    }
}
