/*
 * Routes a BaseResult by its code: only the string "1" counts as success, and any other value
 * counts as failure.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import io.reactivex.functions.Consumer

/**
 * code 为 "1" 时回调 onSuccess，否则交由 errorHandle 处理后回调 onError
 */
class ResultHandlerConsumer<T>(
    private val isSilent: Boolean,
    private val showToast: Boolean,
    private val showRetry: Boolean,
    private val callback: ResultCallback?,
    private val onSuccess: ((UserInfoBean?) -> Unit)?,
    private val showDialog: Boolean,
    private val onError: ((Any) -> Unit)?,

) : Consumer<T> {
    override fun accept(response: T) {
        response as BaseResult<Any>
        if (response.code == "1") {
            // callback.showLoading runs only when not silent, a callback exists, and showToast or
            // showRetry is set. For example, isSilent=false with showToast=true calls it before
            // onSuccess.
            if ((!isSilent) && callback != null) {
                if (showToast || showRetry) {
                    callback.showLoading()
                }
            }
            // onSuccess gets the UserInfoBean, or null when data holds anything else.
            if (response.data is UserInfoBean) {
                onSuccess?.invoke(response.data as UserInfoBean)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            // On failure, errorHandle runs first with showToast, showRetry, showDialog and
            // callback, and then onError receives the whole response.
            PresenterUtils.errorHandle(response, showToast, showRetry, showDialog, callback)
            onError?.invoke(response)
        }
    }
}
