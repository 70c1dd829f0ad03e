package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean
import kotlin.jvm.internal.Ref

/**
 * If both `listPeriod1` and `bgm1` hold non-empty lists, initialises the play data with
 * them directly; otherwise reloads periods and bgm from the presenter first.
 */
class PlayDataLoadCallback(
    private val listPeriod1: Ref.ObjectRef<List<PeriodMeditionBean>?>,
    private val bgm1: Ref.ObjectRef<List<BgmBean>?>,
    private val play: ActivitySpecialPlay,
) : () -> Unit {

    override fun invoke() {
        val period = listPeriod1.element
        val bgm = bgm1.element
        // An empty list counts the same as null, so both must hold entries to skip the presenter
        // request.
        if (period.isNullOrEmpty() || bgm.isNullOrEmpty()) {
            (play.presenter as PresenterPlay).periodList(play.paramBean) { listPeriod, bgm ->
                play.initPlayData(bgm, listPeriod)
            }
        } else {
            // Both lists are known to be non-empty here.
            play.initPlayData(bgm, period)
        }
    }
}
