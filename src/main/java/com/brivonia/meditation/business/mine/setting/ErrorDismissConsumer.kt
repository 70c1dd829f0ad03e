/*
 * Handles an Rx error by first calling the callback's showLoading when isSilent or showProgress is
 * true, then toasting the throwable with a fixed message.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer

class ErrorDismissConsumer(
    private val isSilent: Boolean,
    private val showProgress: Boolean,
    private val callback: ResultCallback?
) : Consumer<Throwable> {

    private fun handleError(e: Throwable) {
        if (isSilent || showProgress) {
            callback?.showLoading()
        }
        // The toast runs even when the callback is null or both flags are false.
        toastException(e, "网络请求出错")
    }

    override fun accept(t: Throwable) = handleError(t)
}
