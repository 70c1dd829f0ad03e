/*
 * Chooses how to start playback on the play page. When isSame is set, it syncs the play button
 * with the paused state and refreshes. Otherwise it resets the player, seeks, plays the page's
 * bean, and may add message-broadcast background music.
 */
package com.brivonia.meditation.business.play

import com.brivonia.meditation.business.play.manage.ManagePlay
import com.melrenia.des.activity.BaseApplication
import database.ObjectBoxManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 播放相同判断回调
 */
internal class PlaySameCheckAction(private val isSame: Ref.BooleanRef, private val play: ActivityPlay,private val isLoop: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        // isSame and isLoop are shared Ref holders, so their values are read when this runs, not
        // when it is built.
        if (isSame.element) {
            /**
             * 内容相同
             */
            play.binding?.ivPlay?.isSelected = ManagePlay.paused
            ManagePlay.refresh()
            return
        }

        // 内容不相同，重置播放器后重新播放
        BaseApplication.getInstanceOrCreate().scopeMain.launch {
            withContext(Dispatchers.IO) {
                // withContext waits for the reset on the IO dispatcher, so it finishes before any
                // seek or play on the main scope.
                ManagePlay.reset()
            }
            if (play.routeParam?.businessType == 27) {
                // Business type 27 starts at 30 * 60 * 1000 = 1,800,000 ms, thirty minutes in;
                // every other type starts at 0.
                ManagePlay.seekBy(30 * 60L * 1000L)
            } else {
                ManagePlay.seekBy(0L)
            }
            val bean = play.periodBean
            if (bean != null) {
                ManagePlay.playVoice(periodBean = bean, isBg = false, aRouterParamBean = play.routeParam,seek = isLoop.element)
            }
            val local = ObjectBoxManager.localConfig
            if (local.msgBg && local.msgBgPeriodId != null) {
                // The period comes from the box relation and is set on the bean before it plays as
                // background.
                val msgBg = ObjectBoxManager.periodMeditionBox?.get(local.msgBgPeriodId!!)
                msgBg?.period = msgBg?.boxPeriodchild?.target
                if (msgBg != null) {
                    // 消息播报背景音乐 isMessageBgMusic 设置true
                    ManagePlay.playVoice(msgBg, isBg = true)
                }
            }
        }
    }
}
