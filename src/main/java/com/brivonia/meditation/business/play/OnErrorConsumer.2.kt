/*
 * Error hook that hands the Throwable, both UI flags, the callback and the optional onFailure
 * handler to PresenterUtils.onError. A value that is not a Throwable fails the cast.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

internal class OnErrorConsumer<T>(
    private val showDialog: Boolean,
    private val showToast: Boolean,
    private val callback: ResultCallback?,
    private val onFailure: ((Throwable) -> Unit)?
) : Consumer<T> {
    override fun accept(t: T) {
        PresenterUtils.onError(t as Throwable, showDialog, showToast, callback, onFailure)
    }
}
