/*
 * Handles each parsed result in an Rx stream. A code of "1" counts as success, and the data
 * reaches onSuccess only when it is a String. Any other code goes to PresenterUtils.errorHandle
 * with this consumer's display flags and then to onFailure.
 */
package com.melrenia.des.base

import callback.ResultCallback
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

/**
 * [BaseResult]的消费类。
 *
 * @property T 泛型，表示实现类中接收的data类型。
 * @param isSilent 是否静默。
 * @param showLoading 是否开启等待结果的对话框。
 * @param showError 是否开启显示错误异常。
 * @param view ResultCallback视图回调。
 * @param onSuccess 成功时的回调。
 * @param showErrorToast 若返回错误信息，是否显示提示窗口。
 * @param onFailure 错误时的回调。
 */
class ResultConsumer<T>(
        private val isSilent: Boolean,
        private val showLoading: Boolean,
        private val showError: Boolean,
        private val view: ResultCallback?,
        private val onSuccess: ((String?) -> Unit)?,
        private val showErrorToast: Boolean,
        private val onFailure: ((BaseResult<T>) -> Unit)?) : Consumer<BaseResult<T>> {

    override fun accept(t: BaseResult<T>) {
        PresenterUtils.run {
            val result = t
            when (result.code) {
                "1" -> {
                    // On success, showLoading is called on the view only when the call is not
                    // silent and either the loading flag or the error flag is set.
                    if (!isSilent && (showLoading || showError)) {
                       view?.showLoading()
                    }
                    // If data is "abc", onSuccess receives "abc". If data is a list or null,
                    // onSuccess receives null.
                    if (result.data is String) {
                        val d = result.data
                        onSuccess?.invoke(d as String)
                    } else {
                        onSuccess?.invoke(null)
                    }
                }
                else -> {
                    // The shared error handling runs before onFailure, so the failure callback
                    // sees the result after the view has already been told.
                    errorHandle(result, showLoading, showError, showErrorToast, view)
                    onFailure?.invoke(result)
                }
            }
        }
    }
}
