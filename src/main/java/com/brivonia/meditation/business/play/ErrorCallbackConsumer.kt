/*
 * Handles a stream error by passing the throwable, the loading and toast flags, the callback and
 * the optional onError listener to PresenterUtils.onError. It keeps no state of its own.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import io.reactivex.functions.Consumer

private class ErrorCallbackConsumer(
    private val showLoading: Boolean,
    private val showToast: Boolean,
    private val callback: ResultCallback?,
    private val onError: ((BaseResult<*>) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        PresenterUtils.onError(t, showLoading, showToast, callback, onError)
    }
}
