/*
 * Runs when a stream is subscribed. For loading or refresh requests it calls showMessage with an
 * empty message. It then always calls hideLoading on the callback, if there is one.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowLoadingConsumer(
    private val isLoading: Boolean,
    private val isRefresh: Boolean,
    private val callback: ResultCallback?
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        if (this.isLoading || this.isRefresh) {
            callback?.showMessage("")
        }
        callback?.hideLoading()
    }
}
