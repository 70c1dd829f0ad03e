/*
 * Runs with a Disposable it never uses. If the dialog or toast flag is set, it calls showMessage
 * on the callback, then it calls hideLoading whatever the flags.
 */
package com.brivonia.meditation

import callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 处理请求开始时的loading显示
 */
class StartLoadingConsumer(
    private val showDialog: Boolean,
    private val showToast: Boolean,
    private val callback: ResultCallback?,
) : Consumer<Disposable> {
    fun showLoading(disposable: Disposable) {
        if (showDialog || showToast) {
            callback?.showMessage("")
        }
        callback?.hideLoading()
    }

    override fun accept(it: Disposable) {
        showLoading(it)
    }
}
