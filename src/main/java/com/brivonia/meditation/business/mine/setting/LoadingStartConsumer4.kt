/*
 * Subscription-start consumer: when either isSilent or showProgress is set it passes an empty
 * message to the callback, and afterwards it calls hideLoading whatever the flags; the received
 * Disposable is ignored.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoadingStartConsumer4(
    private val isSilent: Boolean,
    private val showProgress: Boolean,
    private val callback: ResultCallback?
) : Consumer<Disposable> {

    private fun showLoading(disposable: Disposable) {
        if (isSilent || showProgress) {
            callback?.showMessage("")
        }
        callback?.hideLoading()
    }

    override fun accept(t: Disposable) = showLoading(t)
}
