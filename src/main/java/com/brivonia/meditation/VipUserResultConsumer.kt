/*
 * Splits an untyped result by its code: "1" is success, and any other code, null included, is
 * failure. Success may call showLoading, then gives onSuccess the data if it is a VipUserBean,
 * else null. Failure goes first to PresenterUtils.errorHandle with the flags, then to onFailure.
 */
package com.brivonia.meditation

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

/**
 * 处理VipUserBean
 */
class VipUserResultConsumer(
    private val showDialog: Boolean,
    private val showToast: Boolean,
    private val showLoading: Boolean,
    private val callback: ResultCallback?,
    private val onSuccess: ((VipUserBean?) -> Unit)?,
    private val showError: Boolean,
    private val onFailure: ((BaseResult<Any?>) -> Unit)?,
) : Consumer<BaseResult<Any?>> {
    fun handleVipUserResult(result: BaseResult<Any?>) {
        if (result.code == "1") {
            // Example: showDialog false and showLoading true with a callback present calls
            // showLoading; showDialog true never does.
            if (!showDialog && (showToast || showLoading) && callback != null) {
                callback.showLoading()
            }
            onSuccess?.invoke(
                if (result.data is VipUserBean) {
                    result.data as VipUserBean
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
        handleVipUserResult(it)
    }
}
