/*
 * Error consumer for an Rx stream: if either isSilent or showProgress holds, it calls showLoading
 * on the callback when one exists, and in every case it toasts the throwable with a fixed text.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer

class ErrorToastConsumer(
    private val isSilent: Boolean,
    private val showProgress: Boolean,
    private val callback: ResultCallback?
) : Consumer<Throwable> {

    private fun showNetworkError(e: Throwable) {
        if (isSilent || showProgress) {
            callback?.showLoading()
        }
        toastException(e, "网络请求出错")
    }

    override fun accept(t: Throwable) = showNetworkError(t)
}
