/*
 * Callback object that, given a BgmBean list, copies it and the stored PeriodMeditionBean list
 * into new ArrayLists and passes both to onSuccess.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean

/**
 * 复制周期列表与背景音乐列表后回调 onSuccess
 */
internal class PeriodListLambda(
        private val listPeriod: List<PeriodMeditionBean>?,
        private val onSuccess: ((List<PeriodMeditionBean>, List<BgmBean>) -> Unit)
) : (List<BgmBean>?) -> Unit {

    override fun invoke(list: List<BgmBean>?) {
        // The copies are shallow, and a null or empty source gives an empty list, so onSuccess
        // never receives null.
        val listPeriods = arrayListOf<PeriodMeditionBean>()
        if (listPeriod != null && listPeriod.isNotEmpty()) {
            listPeriods.addAll(listPeriod)
        }
        val listBgm = arrayListOf<BgmBean>()
        if (list != null && list.isNotEmpty()) {
            listBgm.addAll(list)
        }
        onSuccess(listPeriods, listBgm)
    }
}
