/*
 * A consumer of a Disposable that calls showMessage on the callback when either the silent flag or
 * the toast flag is set.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowLoadingConsumer2(
    private val isSilent: Boolean,
    private val showToast: Boolean,
    private val callback: ResultCallback?
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        if (isSilent || showToast) {
            callback?.showMessage("")
        }
        // This call runs whenever the callback is non-null, whatever the flags are.
        callback?.hideLoading()
    }
}
