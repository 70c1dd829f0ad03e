/*
 * Serves as the onError handler of the presenter's request chains. It reports the throwable
 * through toastException with a fixed network-error message.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer

class ErrorToastConsumer<T> constructor(private var dismissLoading: Boolean, private var showLoading: Boolean, private var view: ResultCallback?) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (dismissLoading || showLoading) {
            view?.showLoading()
        }
        t.toastException("网络请求出错")
    }
}
