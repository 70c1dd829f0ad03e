/*
 * Handles stream errors by passing the Throwable to toastException with a fixed fallback message.
 * It calls the callback first only when dismissOnError is true.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer

internal class ToastErrorConsumer2<T>(
    private val dismissOnError: Boolean,
    private val callback: ResultCallback?
) : Consumer<T> {
    override fun accept(t: T) {
        if (dismissOnError) callback?.showLoading()
        toastException(t as Throwable, "网络请求出错")
    }
}
