/*
 * An RxJava consumer that branches on the BaseResult code. Code "1" may trigger showLoading and
 * then calls onSuccess with the data, or with null when the data is not a String. Any other code
 * goes to PresenterUtils.errorHandle first and then to onFailure.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import io.reactivex.functions.Consumer

class ResultHandler<T>(
    private val isSilent: Boolean,
    private val showToast: Boolean,
    private val showDialog: Boolean,
    private val callback: ResultCallback?,
    private val onSuccess: ((String?) -> Unit)?,
    private val finishOnError: Boolean,
    private val onFailure: ((BaseResult<T>) -> Unit)?
) : Consumer<BaseResult<T>> {

    override fun accept(t: BaseResult<T>) {
        if (t.code == "1") {
            // showLoading runs only when the handler is not silent, a toast or dialog is
            // requested, and a callback exists.
            if (!isSilent && (showToast || showDialog) && callback != null) {
                callback.showLoading()
            }
            val d = t.data
            if (d is String) {
                onSuccess?.invoke(d)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            // Errors are handled before onFailure runs, so onFailure sees the result after
            // errorHandle is done.
            PresenterUtils.errorHandle(
                t,
                showToast, showDialog, finishOnError, callback
            )
            onFailure?.invoke(t)
        }
    }
}
