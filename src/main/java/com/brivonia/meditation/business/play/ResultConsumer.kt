/*
 * Generic consumer that routes a result by its code. Code "1" gives onSuccess the data when it is
 * a String and null otherwise. Any other code goes to PresenterUtils.errorHandle and then to
 * onFailure.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import io.reactivex.functions.Consumer

/**
 * Delivers a string payload on success (code "1"), otherwise runs the shared error handling.
 */
private class ResultConsumer<T>(
    private val showLoading: Boolean,
    private val showToast: Boolean,
    private val showDialog: Boolean,
    private val callback: ResultCallback?,
    private val onSuccess: ((String?) -> Unit)?,
    private val showMessage: Boolean,
    private val onFailure: ((BaseResult<T>) -> Unit)?
) : Consumer<BaseResult<T>> {
    override fun accept(t: BaseResult<T>) {
        if (t.code == "1") {
            // This hides loading only when showLoading is false and a toast or dialog was
            // requested. With showLoading=true, nothing is hidden here.
            if (!showLoading && (showToast || showDialog)) {
                callback?.hideLoading()
            }
            // Non-String data, for example a bean or list, reaches onSuccess as null even on
            // success.
            if (t.data is String) {
                onSuccess?.invoke(t.data as String)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(t, showToast, showDialog, showMessage, callback)
            onFailure?.invoke(t)
        }
    }
}
