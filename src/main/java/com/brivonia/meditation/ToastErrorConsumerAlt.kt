/*
 * Handles a stream error by calling showLoading on the callback when the dialog or toast flag is
 * set. It then always shows the exception as a toast with a fixed network-error message.
 */
package com.brivonia.meditation

import callback.ResultCallback
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer

/**
 * 网络异常提示
 */
class ToastErrorConsumerAlt(
    private val showDialog: Boolean,
    private val showToast: Boolean,
    private val callback: ResultCallback?,
) : Consumer<Throwable> {
    fun showErrorToast(e: Throwable) {
        if (showDialog || showToast) {
            callback?.showLoading()
        }
        e.toastException("网络请求出错")
    }

    override fun accept(it: Throwable) {
        showErrorToast(it)
    }
}
