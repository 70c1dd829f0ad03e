/*
 * Handles a typed BaseResult by its code: "1" counts as success, optionally calls showLoading,
 * then hands String data to onSuccess, or null for other data; any other code runs
 * PresenterUtils.errorHandle and then onFailure.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class StringResultConsumer<T>(
    private val isSilent: Boolean,
    private val showProgress: Boolean,
    private val showErrorDialog: Boolean,
    private val callback: ResultCallback?,
    private val onSuccess: ((String?) -> Unit)?,
    private val showRetry: Boolean,
    private val onFailure: ((BaseResult<T>) -> Unit)?
) : Consumer<BaseResult<T>> {

    private fun handleStringResult(result: BaseResult<T>) {
        // "1" is the success code
        if ("1" == result.code) {
            // showLoading needs isSilent false and at least one of showProgress or showErrorDialog
            // true, so isSilent true with both true still skips it.
            if (!isSilent) {
                if (showProgress || showErrorDialog) {
                    callback?.showLoading()
                }
            }
            // onSuccess runs on every success; a missing or non-String payload reaches it as null.
            if (result.data is String) {
                onSuccess?.invoke(result.data as String)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, showProgress, showErrorDialog, showRetry, callback)
            onFailure?.invoke(result)
        }
    }

    override fun accept(t: BaseResult<T>) = handleStringResult(t)
}
