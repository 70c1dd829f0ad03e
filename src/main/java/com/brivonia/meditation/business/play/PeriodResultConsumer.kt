/*
 * Routes each typed period-meditation result by its code: when code equals "1", the list, or null,
 * goes to onSuccess. Otherwise the result goes to PresenterUtils.errorHandle and then to
 * onFailure. Both handlers are optional.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

internal class PeriodResultConsumer<T>(
    private val isSilent: Boolean,
    private val useDialog: Boolean,
    private val useToast: Boolean,
    private val callback: ResultCallback?,
    private val onSuccess: ((List<PeriodMeditionBean>?) -> Unit)?,
    private val canRetry: Boolean,
    private val onFailure: ((BaseResult<List<PeriodMeditionBean>>) -> Unit)?
) : Consumer<T> {
    override fun accept(t: T) {
        // The unchecked cast throws ClassCastException for a non-BaseResult value, and list
        // elements are never checked against PeriodMeditionBean.
        @Suppress("UNCHECKED_CAST")
        val model = t as BaseResult<List<PeriodMeditionBean>>
        if (model.code == "1") {
            // This callback step runs only when isSilent is false and at least one of useDialog or
            // useToast is true.
            if (!isSilent && (useDialog || useToast)) {
                callback?.showLoading()
            }
            // Only MutableList data reaches onSuccess as a list. Null data or data of another type
            // results in onSuccess(null).
            if (model.data is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                onSuccess?.invoke((model.data as? MutableList<PeriodMeditionBean>))
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(model, useDialog, useToast, canRetry, callback)
            onFailure?.invoke(model)
        }
    }
}
