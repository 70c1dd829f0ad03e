/*
 * Receives a Disposable and, if a callback exists, calls showMessage when isLoading or isProgress
 * is true, then calls hideLoading regardless.
 */
package com.brivonia.meditation

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowLoadingConsumer<T>(
    private val isLoading: Boolean,
    private val isProgress: Boolean,
    private val callback: ResultCallback?
) : Consumer<T> {
    override fun accept(response: T) {
        response as Disposable
        callback?.apply {
            if (isLoading || isProgress) showMessage("")
            hideLoading()
        }
    }
}
