/*
 * Runs when a request chain is subscribed and receives the Disposable from doOnSubscribe. Every
 * call goes through view?, so a null view makes it a no-op.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

class LoadingConsumer<T> constructor(
    private var dismissLoading: Boolean,
    private var showLoading: Boolean,
    private var view: ResultCallback?,
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        if (dismissLoading || showLoading) {
            view?.showMessage("")
        }
        view?.hideLoading()
    }
}
