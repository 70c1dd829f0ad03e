package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.BgmBean
import database.ObjectBoxManager

/**
 * Replaces the locally stored background music list with the fetched one.
 */
private class GetAllBgmOnList(
    private val onSuccess: (List<BgmBean>) -> Unit
) : (List<BgmBean>) -> Unit {
    override fun invoke(it: List<BgmBean>) {
        // Clearing before put replaces the stored list rather than merging it; onSuccess runs
        // after both steps.
        ObjectBoxManager.getBgmBox()?.removeAll()
        ObjectBoxManager.getBgmBox()?.put(it)
        onSuccess.invoke(it)
    }
}
