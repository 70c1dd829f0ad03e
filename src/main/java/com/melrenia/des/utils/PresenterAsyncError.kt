package com.melrenia.des.utils

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

/**
 * The error step of [PresenterUtils.asyncError] as a Consumer, for chains that parse the response
 * themselves: hands each parsed result to [PresenterUtils.errorHandle], with mvpView or, when it is
 * null, the top activity if that is alive and a ResultCallback. T names the data type the chain
 * goes on to read; it does not change what is checked.
 */
class PresenterUtilsAsyncError2<T>(private val mvpView: ResultCallback?) : Consumer<Pair<String, BaseResult<Any>>> {
    override fun accept(t: Pair<String, BaseResult<Any>>) {
        var m = mvpView
        if (m == null) {
            val activity = AppManager.topActivity()
            m = if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is ResultCallback) activity
            else null
        }
        PresenterUtils.errorHandle(t.second, mvpView = m)
    }
}

typealias PresenterAsyncError2 = PresenterUtilsAsyncError2<Any>

/**
 * The doOnError step of [PresenterUtils.asyncError]: hands the failure to [PresenterUtils.onError].
 */
object PresenterUtilsAsyncError4 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        PresenterUtils.onError(t)
    }
}

typealias PresenterAsyncError4 = PresenterUtilsAsyncError4
