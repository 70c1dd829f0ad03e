/*
 * Final subscriber for a typed BaseResult. Code "1" counts as success: it may call showLoading,
 * then hands string data to onSuccess. Any other code goes to PresenterUtils.errorHandle first and
 * then to onFailure.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ResultConsumer<T>(
    private val silent: Boolean,
    private val retryable: Boolean,
    private val keepLoading: Boolean,
    private val callback: ResultCallback?,
    private val onSuccess: ((String?) -> Unit)?,
    private val showToast: Boolean,
    private val onFailure: ((result: BaseResult<T>) -> Unit)?,
) : Consumer<BaseResult<T>> {
    override fun accept(result: BaseResult<T>) {
        // Only the exact text "1" succeeds. A null code, or another value such as "0", takes the
        // error path.
        if (result.code == "1") {
            if (!silent && (retryable || keepLoading)) {
                callback?.showLoading()
            }
            // Data that is not a String, including null, reaches onSuccess as null.
            if (result.data is String) {
                onSuccess?.invoke(result.data as String)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, retryable, keepLoading, showToast, callback)
            onFailure?.invoke(result)
        }
    }
}
