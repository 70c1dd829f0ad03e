/*
 * Swaps the collect icon's image and shows a matching message, based on the icon's current
 * selected flag; only the selected case also uploads a collect log with the page's log bean.
 */
package com.brivonia.meditation.business.play

import com.brivonia.meditation.ImageResIds
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toBooleanNonNull

/**
 * 收藏状态变更处理
 */
internal class CollectToggleHandler(private val play: ActivityPlay) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The flag must already show the new state when this runs, because the branch is chosen by
        // reading it.
        if (play.binding?.ivCollect?.isSelected.toBooleanNonNull()) {
            play.binding?.ivCollect?.setImageResource(ImageResIds.ic_play_time_collect)
            UpLogHelper.upPlaygroundIndex("playground_play_page_collect", "声音播放页_收藏", play.logBean)
            play.showError("收藏成功")
        } else {
            play.binding?.ivCollect?.setImageResource(ImageResIds.ic_play_collect_m)
            play.showError("已取消收藏")
        }
    }
}
