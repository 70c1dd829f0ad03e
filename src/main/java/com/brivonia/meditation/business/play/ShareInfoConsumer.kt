/*
 * RxJava Consumer for a share-info result: a code of "1" counts as success and feeds onSuccess,
 * and any other code goes through PresenterUtils.errorHandle and then onError.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ShareInfoBean
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

/**
 *
 * 分享信息结果观察者
 */
internal class ShareInfoConsumer<T>(
        private val isSilent: Boolean,
        private val showToast: Boolean,
        private val showDialog: Boolean,
        private val callback: ResultCallback?,
        private val onSuccess: ((ShareInfoBean?) -> Unit)?,
        private val showError: Boolean,
        private val onError: ((t: BaseResult<T>) -> Unit)?
) : Consumer<BaseResult<T>> {
    override fun accept(t: BaseResult<T>) {
        // The code is compared as a string, so "1" succeeds while "0", "01" or a null code take
        // the error branch.
        if (t.code == "1") {
            if (!isSilent) {
                // On success, showLoading is called only when the consumer is not silent and toast
                // or dialog is enabled.
                if ((showToast || showDialog)) {
                    callback?.showLoading()
                }
            }
            // Data that is not a ShareInfoBean, null included, reaches onSuccess as null.
            if (t.data is ShareInfoBean) {
                onSuccess?.invoke(t.data as ShareInfoBean)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            // errorHandle runs first, so onError is invoked after it with the same result.
            PresenterUtils.errorHandle(t, showToast, showDialog, showError, callback)
            onError?.invoke(t)
        }
    }

}
