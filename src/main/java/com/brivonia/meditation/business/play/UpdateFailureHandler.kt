package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.widget.dialog.DefaultDialog

/**
 * When no track could be restored (null bean), logs the failure and shows a dialog
 * that finishes the activity once dismissed.
 */
class UpdateFailureHandler(
    private val play: ActivitySpecialPlay,
) : (PeriodMeditionBean?) -> Unit {

    override fun invoke(periodMeditionBean: PeriodMeditionBean?) {
        // A non-null bean means playback was restored and nothing happens.
        if (periodMeditionBean == null) {
            UpLogHelper.upLogError("音频播放出错已去重下载失败", "40011")
            // Single-button dialog. Its action finishes the activity, so the user has to re-enter
            // the page.
            DefaultDialog(play).setContent("当前播放恢复中断，请重新进入", "知道了", isOneChose = true) {
                play.finish()
            }.show()
        }
    }
}
