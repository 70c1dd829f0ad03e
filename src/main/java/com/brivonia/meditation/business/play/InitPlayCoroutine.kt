/*
 * Prepares playback for the special play screen. When isSame is set it only refreshes ManagePlay.
 * Otherwise it resets the player on the IO dispatcher, preselects a period, shows the matching
 * background and restarts.
 */
package com.brivonia.meditation.business.play

import com.brivonia.meditation.business.play.manage.ManagePlay
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.toBooleanNonNull
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initPlayCoroutine(
    isSame: Ref.BooleanRef,
    listPeriod: List<PeriodMeditionBean>,
    play: ActivitySpecialPlay,
    position: Ref.IntRef,
) {
    if (isSame.element) {
        ManagePlay.refresh()
    } else {
        withContext(Dispatchers.IO) {
            ManagePlay.reset()
        }
        // Prefers the first period flagged lastPlay and falls back to the last one. An empty list
        // leaves nothing selected.
        val item: PeriodMeditionBean? =
            listPeriod.firstOrNull { it.lastPlay.toBooleanNonNull() }
                ?: listPeriod.lastOrNull()
        item?.apply {
            isSelect = true
            play.specailPop.setDefaultSelect(this)
        }
        // 展示对应页面
        play.setCurrentBgm(position.element)

        ManagePlay.restart()
    }
}
