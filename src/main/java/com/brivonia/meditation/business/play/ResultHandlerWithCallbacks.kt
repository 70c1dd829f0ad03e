/*
 * Checks the code of each BaseResult. For "1" it may call showLoading on the callback and passes
 * String data, or null, to onSuccess. Any other code is sent to PresenterUtils.errorHandle with
 * the flags and callback, and then to onFailure.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import io.reactivex.functions.Consumer

class ResultHandlerWithCallbacks<T>(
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
            // All three checks must pass: not silent, toast or dialog enabled, and a non-null
            // callback.
            if (!isSilent && (showToast || showDialog) && callback != null) {
                callback.showLoading()
            }
            val d = t.data
            // Non-String data, such as a number, reaches onSuccess as null.
            if (d is String) {
                onSuccess?.invoke(d)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                t,
                showToast, showDialog, finishOnError, callback
            )
            onFailure?.invoke(t)
        }
    }
}
