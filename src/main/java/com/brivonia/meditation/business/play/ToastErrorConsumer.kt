/*
 * Handles a stream error by hiding loading when loading or a toast was requested. It then calls
 * toastException on the throwable with a fixed message in every case.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.utils.toastException
import callback.ResultCallback
import io.reactivex.functions.Consumer

private class ToastErrorConsumer(
    private val showLoading: Boolean,
    private val showToast: Boolean,
    private val callback: ResultCallback?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (showLoading || showToast) {
            callback?.hideLoading()
        }
        t.toastException("网络请求出错")
    }
}
