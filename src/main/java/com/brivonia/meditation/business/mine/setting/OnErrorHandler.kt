/*
 * Error consumer that passes the throwable and its four stored settings unchanged to
 * PresenterUtils.onError; a null onError or callback is handed on as is, leaving its handling to
 * that method.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class OnErrorHandler(
    private val isSilent: Boolean,
    private val showProgress: Boolean,
    private val callback: ResultCallback?,
    private val onError: ((BaseResult<*>) -> Unit)?
) : Consumer<Throwable> {

    private fun handleFailure(e: Throwable) {
        PresenterUtils.onError(e, isSilent, showProgress, callback, onError)
    }

    override fun accept(t: Throwable) = handleFailure(t)
}
