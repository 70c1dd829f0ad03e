/*
 * Runs when the Rx stream is subscribed. It calls showMessage with an empty string if silent or
 * retryable is true, then calls hideLoading whatever the flags are. A null callback makes it a
 * no-op, and T is not used.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoadingStartConsumer2<T>(
    private val silent: Boolean,
    private val retryable: Boolean,
    private val callback: ResultCallback?,
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        if (silent || retryable) {
            callback?.showMessage("")
        }
        callback?.hideLoading()
    }
}
