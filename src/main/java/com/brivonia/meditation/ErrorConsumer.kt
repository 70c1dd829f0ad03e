/*
 * Consumer of stream errors that forwards each Throwable to PresenterUtils.onError, together with
 * the dialog and toast flags, the callback and onError, leaving all handling to it.
 */
package com.brivonia.meditation

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

/**
 * 错误处理
 */
class ErrorConsumer(
    private val showDialog: Boolean,
    private val showToast: Boolean,
    private val callback: ResultCallback?,
    private val onError: ((BaseResult<*>) -> Unit)?,
) : Consumer<Throwable> {
    fun handleError(e: Throwable) {
        PresenterUtils.onError(e, showDialog, showToast, callback, onError)
    }

    override fun accept(it: Throwable) {
        handleError(it)
    }
}
