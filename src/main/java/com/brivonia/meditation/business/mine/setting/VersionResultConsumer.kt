/*
 * Handles each BaseResult from an RxJava stream, treating code "1" as success and any other code
 * as failure. A success passes the data to onSuccess only when it is an APPVersionBean. A failure
 * runs PresenterUtils error handling with the display flags and then calls onFailure.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class VersionResultConsumer<T>(
    private val silent: Boolean,
    private val showToast: Boolean,
    private val showDialog: Boolean,
    private val callback: ResultCallback?,
    private val onSuccess: ((APPVersionBean?) -> Unit)?,
    private val showRetry: Boolean,
    private val onFailure: ((BaseResult<T>) -> Unit)?
) : Consumer<BaseResult<T>> {
    override fun accept(t: BaseResult<T>) {
        PresenterUtils.run {
            // code "1" marks a successful response
            if (t.code == "1") {
                if (!silent && (showToast || showDialog)) {
                    callback?.showLoading()
                }
                // A successful result whose data is a String or null still calls onSuccess, but
                // with null, so callers must handle a missing bean.
                if(t.data is APPVersionBean) {
                    onSuccess?.invoke(t.data as APPVersionBean?)
                }else{
                    onSuccess?.invoke(null)
                }
            } else {
                // onFailure runs only after the shared handler, and it receives the unchanged
                // result.
                errorHandle(t, showToast, showDialog, showRetry, callback)
                onFailure?.invoke(t)
            }
        }
    }
}
