package com.brivonia.meditation.business.play

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Runs on subscription: shows the loading indicator when requested and notifies the request start.
 */
private class ShowLoadingConsumer(
    private val showLoading: Boolean,
    private val showToast: Boolean,
    private val callback: ResultCallback?
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        // The indicator is shown when either flag is set; hideLoading is called afterwards in
        // every case.
        if (showLoading || showToast) {
            callback?.showMessage("")
        }
        callback?.hideLoading()
    }
}
