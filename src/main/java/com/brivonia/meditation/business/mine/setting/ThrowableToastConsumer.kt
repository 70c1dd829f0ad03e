/*
 * Handles a stream error by hiding loading when either flag is set, then showing the exception in
 * a toast with a fixed message.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer
import callback.ResultCallback

class ThrowableToastConsumer(var showLoading:Boolean,var errorHandle:Boolean,var mMvpView:ResultCallback?):Consumer<Throwable> {
    override fun accept(it: Throwable) {
        if(showLoading || errorHandle){
            mMvpView?.hideLoading()
        }
        it.toastException("网络请求出错")
    }
}
