/*
 * Forwards an Rx error, along with isSilent, showProgress, the callback and the optional onError
 * block, to PresenterUtils.onError, which decides all display and reporting; no logic is added
 * here.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class OnErrorConsumer(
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
