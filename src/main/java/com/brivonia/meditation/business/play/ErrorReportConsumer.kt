/*
 * An RxJava error consumer that passes each Throwable to PresenterUtils.onError, along with the
 * silent and toast flags, the callback and the optional onError function, all unchanged.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import io.reactivex.functions.Consumer

class ErrorReportConsumer(
    private val isSilent: Boolean,
    private val showToast: Boolean,
    private val callback: ResultCallback?,
    private val onError: ((BaseResult<*>) -> Unit)?
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        PresenterUtils.onError(t, isSilent, showToast, callback, onError)
    }
}
