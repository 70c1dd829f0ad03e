/*
 * When playback recovery returns no bean, uploads an error log with code 40011 and shows a dialog
 * telling the user to re-enter.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.widget.dialog.DefaultDialog

internal class PlayErrorDialogAction(private val play: ActivityPlay) : (PeriodMeditionBean?) -> Unit {
    override fun invoke(bean: PeriodMeditionBean?) {
        // A non-null bean does nothing, and the page finishes only when the dialog callback
        // reports true.
        if (bean == null) {
            UpLogHelper.upLog("音频播放出错已去重下载失败", "40011")
            DefaultDialog(play)
                .setContent(content = "当前播放恢复中断，请重新进入", onClick = {
                    if (it) play.finish()
                }, isOneChose = false, sure = "知道了")
                .show()
        }
    }

}
