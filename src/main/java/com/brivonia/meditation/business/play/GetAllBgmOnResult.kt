package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean
import database.ObjectBoxManager

/**
 * Falls back to the locally stored background music list.
 */
private class GetAllBgmOnResult(
    private val onSuccess: (List<BgmBean>?) -> Unit
) : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        // The result argument is ignored; onSuccess gets the stored list, or null when the box is
        // unavailable.
        onSuccess.invoke(ObjectBoxManager.getBgmBox()?.all)
    }
}
