/*
 * Runs when a subscription starts: if isSilent or showProgress is true it sends the callback an
 * empty message, then calls hideLoading regardless of the flags; the Disposable itself is not
 * used.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoadingShowConsumer(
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
