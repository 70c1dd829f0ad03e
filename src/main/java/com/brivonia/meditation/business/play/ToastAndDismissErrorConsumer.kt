/*
 * Stream error handler. When either dismissDialog or dismissLoading is set, it first calls into
 * the callback, then passes the Throwable to toastException with a fixed fallback message.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer

internal class ToastAndDismissErrorConsumer<T>(
    private val dismissDialog: Boolean,
    private val dismissLoading: Boolean,
    private val callback: ResultCallback?
) : Consumer<T> {
    override fun accept(t: T) {
        if (dismissDialog || dismissLoading) {
            callback?.showLoading()
        }
        // The cast fails with ClassCastException if the error value is not a Throwable.
        toastException(t as Throwable, "网络请求出错")
    }
}
