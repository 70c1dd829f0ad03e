/*
 * Subscription hook for doOnSubscribe. It calls showMessage("") only when useMessage or useDialog
 * is true, then calls hideLoading, and does nothing when the callback is null.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class LoadingStartConsumer<T>(
    private val useMessage: Boolean,
    private val useDialog: Boolean,
    private val callback: ResultCallback?
) : Consumer<T> {
    override fun accept(t: T) {
        // A value that is not a Disposable fails this cast with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val d = t as Disposable
        if (useMessage || useDialog) {
            callback?.showMessage("")
        }
        callback?.hideLoading()
    }
}
