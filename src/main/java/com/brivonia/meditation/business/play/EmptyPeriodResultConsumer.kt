package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean
import io.reactivex.functions.Consumer

/**
 * Discards each period-meditation list result, giving subscribe a value consumer when earlier
 * steps in the chain do all the handling.
 */
internal object EmptyPeriodResultConsumer : Consumer<BaseResult<List<PeriodMeditionBean>>> {
    override fun accept(t: BaseResult<List<PeriodMeditionBean>>) {}
}
