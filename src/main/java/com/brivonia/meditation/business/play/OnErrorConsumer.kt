/*
 * RxJava error Consumer that hands every throwable, together with its toast and dialog flags, the
 * callback and the optional onError handler, to PresenterUtils.onError; it keeps no state of its
 * own.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

/**
 * 异常观察者
 */
class OnErrorConsumer<T>(
        private val showToast: Boolean,
        private val showDialog: Boolean,
        private val callback: ResultCallback?,
        private val onError: ((t: BaseResult<*>?) -> Unit)?
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        PresenterUtils.onError(t, showToast, showDialog, callback, onError)
    }

}
