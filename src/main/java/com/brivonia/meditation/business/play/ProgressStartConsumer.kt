/*
 * RxJava subscribe-time Consumer: when the loading or dialog flag is set it calls showMessage with
 * an empty string on the callback, and in every case it then calls hideLoading.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 请求时的观察者
 */
class ProgressStartConsumer<T>(
        private val withLoading: Boolean,
        private val withDialog: Boolean,
        private val callback: ResultCallback?
) : Consumer<Disposable?> {
    override fun accept(t: Disposable?) {
        if (withLoading || withDialog) {
            callback?.showMessage("")
        }
        callback?.hideLoading()
    }

}
