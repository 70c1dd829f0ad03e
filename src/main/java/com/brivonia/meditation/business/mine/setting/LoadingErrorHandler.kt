/*
 * RxJava error consumer. If the request was a loading or refresh call, it calls showLoading on the
 * callback. It then always reports the throwable through toastException with a fixed message.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer

class LoadingErrorHandler(
    private val isLoading: Boolean,
    private val isRefresh: Boolean,
    private val callback: ResultCallback?
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (this.isLoading || this.isRefresh) {
            callback?.showLoading()
        }
        t.toastException("网络请求出错")
    }
}
