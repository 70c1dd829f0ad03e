/*
 * A shared singleton function object that accepts a PeriodMeditionBean and performs no action.
 */
package com.brivonia.meditation.util

import com.melrenia.des.common.model.PeriodMeditionBean

object ToDownloadPeriodLambda : (PeriodMeditionBean) -> Unit {
    override fun invoke(bean: PeriodMeditionBean) {

    }


}
