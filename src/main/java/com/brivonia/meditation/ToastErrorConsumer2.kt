/*
 * On error, calls showLoading when isLoading or isProgress is set and a callback exists, then
 * toasts the Throwable through toastException with a fixed message.
 */
package com.brivonia.meditation

import callback.ResultCallback
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer

class ToastErrorConsumer2<T>(
    private val isLoading: Boolean,
    private val isProgress: Boolean,
    private val callback: ResultCallback?
) : Consumer<T> {
    override fun accept(e: T) {
        callback?.apply {
            if (isLoading || isProgress) showLoading()
        }
        toastException(e as Throwable, "网络请求出错")
    }
}
