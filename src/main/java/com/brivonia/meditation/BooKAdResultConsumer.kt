/*
 * Splits an untyped result by its code: "1" is success, and any other code, null included, is
 * failure. Success may call showLoading, then gives onSuccess the data if it is a BooKAdBean, else
 * null. Failure goes first to PresenterUtils.errorHandle with the flags, then to onFailure.
 */
package com.brivonia.meditation

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BooKAdBean
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

/**
 * 处理BooKAdBean
 */
class BooKAdResultConsumer(
    private val showDialog: Boolean,
    private val showToast: Boolean,
    private val showLoading: Boolean,
    private val callback: ResultCallback?,
    private val onSuccess: ((BooKAdBean?) -> Unit)?,
    private val showError: Boolean,
    private val onFailure: ((BaseResult<Any?>) -> Unit)?,
) : Consumer<BaseResult<Any?>> {
    fun handleBooKAdResult(result: BaseResult<Any?>) {
        if (result.code == "1") {
            // Example: showDialog false and showToast true with a callback present calls
            // showLoading; showDialog true never does.
            if (!showDialog && (showToast || showLoading) && callback != null) {
                callback.showLoading()
            }
            onSuccess?.invoke(
                if (result.data is BooKAdBean) {
                    result.data as BooKAdBean
                } else {
                    null
                },
            )
        } else {
            PresenterUtils.errorHandle(
                result,
                showToast,
                showLoading,
                showError,
                callback,
            )
            onFailure?.invoke(result)
        }
    }

    override fun accept(it: BaseResult<Any?>) {
        handleBooKAdResult(it)
    }
}
