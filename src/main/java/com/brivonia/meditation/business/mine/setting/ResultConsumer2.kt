/*
 * Final handler for a typed BaseResult: code "1" may show loading and then calls onSuccess with
 * the data if it is a UserInfoBean, else with null; any other code goes to
 * PresenterUtils.errorHandle and then onFailure.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ResultConsumer2<T>(
    private val isSilent: Boolean,
    private val showProgress: Boolean,
    private val showErrorDialog: Boolean,
    private val callback: ResultCallback?,
    private val onSuccess: ((UserInfoBean?) -> Unit)?,
    private val showRetry: Boolean,
    private val onFailure: ((BaseResult<T>) -> Unit)?
) : Consumer<BaseResult<T>> {

    private fun handleResult(result: BaseResult<T>) {
        // "1" is the success code
        if ("1" == result.code) {
            // Example: isSilent false, showProgress false, showErrorDialog true calls showLoading;
            // isSilent true never does.
            if (!isSilent) {
                if (showProgress || showErrorDialog) {
                    callback?.showLoading()
                }
            }
            if (result.data is UserInfoBean) {
                onSuccess?.invoke(result.data as UserInfoBean)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            // errorHandle runs before onFailure.
            PresenterUtils.errorHandle(result, showProgress, showErrorDialog, showRetry, callback)
            onFailure?.invoke(result)
        }
    }

    override fun accept(t: BaseResult<T>) = handleResult(t)
}
