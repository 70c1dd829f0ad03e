/*
 * Wraps a ShareInfoBean handler as a function object that forwards each bean to onSuccess
 * unchanged.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.ShareInfoBean

internal class ShareInfoCallback(
    private val onSuccess: (ShareInfoBean) -> Unit
) : (ShareInfoBean) -> Unit {
    override fun invoke(bean: ShareInfoBean) {
        this.onSuccess(bean)
    }
}
