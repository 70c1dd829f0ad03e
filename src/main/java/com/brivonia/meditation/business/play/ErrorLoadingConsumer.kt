/*
 * RxJava error Consumer that calls showLoading on the optional callback when either the loading or
 * the dialog flag is set, then shows the throwable through toastException with a fixed
 * network-error message.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer

/**
 * 请求时发生异常错误观察者
 */
class ErrorLoadingConsumer<T>(
    private val withLoading: Boolean,
    private val withDialog: Boolean,
    private val callback: ResultCallback?
) : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        if (withLoading || withDialog) {
            callback?.showLoading()
        }
        // This runs whether or not a flag is set or a callback was given.
        t.toastException("网络请求出错")
    }
}
