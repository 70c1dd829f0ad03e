/*
 * Routes a stream error to PresenterUtils.onError, together with the silent and retryable flags,
 * the callback and the optional onError handler. T is not used here.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ThrowableErrorConsumer<T>(
    private val silent: Boolean,
    private val retryable: Boolean,
    private val callback: ResultCallback?,
    private val onError: ((result: BaseResult<*>) -> Unit)?,
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        PresenterUtils.onError(e, silent, retryable, callback, onError)
    }
}
