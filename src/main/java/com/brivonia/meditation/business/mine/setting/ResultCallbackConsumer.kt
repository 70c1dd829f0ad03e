/*
 * Success consumer for a typed BaseResult. The code "1" counts as success and leads to onData. Any
 * other code goes to PresenterUtils.errorHandle and then onFailure.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ResultCallbackConsumer<T>(
    private val keepLoading: Boolean,
    private val isLoading: Boolean,
    private val isRefresh: Boolean,
    private val callback: ResultCallback?,
    private val onData: ((String?) -> Unit)?,
    private val showToast: Boolean,
    private val onFailure: ((com.melrenia.des.base.BaseResult<T>) -> Unit)?
) : Consumer<com.melrenia.des.base.BaseResult<T>> {

    override fun accept(t: com.melrenia.des.base.BaseResult<T>) {
        // The code is compared as a string, so "1" succeeds while "0" or a null code takes the
        // failure path.
        if (t.code == "1") {
            // showLoading is skipped when keepLoading is set or when neither the loading nor the
            // refresh flag is on.
            if (!this.keepLoading && (this.isLoading || this.isRefresh) && callback != null) {
                callback.showLoading()
            }
            // For example, data "abc" reaches onData as "abc", while list or bean data reaches it
            // as null.
            if (t.data is String) {
                this.onData?.invoke(t.data as String)
            } else {
                this.onData?.invoke(null)
            }
        } else {
            // errorHandle runs before onFailure, so the error display happens before the caller's
            // own failure logic.
            PresenterUtils.errorHandle(
                t,
                this.isLoading,
                this.isRefresh,
                this.showToast,
                callback
            )
            this.onFailure?.invoke(t)
        }
    }
}
