/*
 * RxJava error Consumer that calls showLoading on the optional callback only when withLoading is
 * set, then shows the throwable through toastException with a fixed network-error message.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer

/**
 * 网络请求发生异常错误观察者
 */
class NetworkErrorConsumer<T>(
        private val withLoading: Boolean,
        private val callback: ResultCallback?
) : Consumer<Throwable?> {

    override fun accept(t: Throwable?) {
        if (withLoading) {
            callback?.showLoading()
        }
        t.toastException("网络请求出错")
    }
}
