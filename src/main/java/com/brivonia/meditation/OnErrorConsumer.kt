/*
 * Passes an error to PresenterUtils.onError together with the silent, toast, callback and onError
 * settings fixed at construction.
 */
package com.brivonia.meditation

import callback.ResultCallback
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class OnErrorConsumer<T>(
    private val isSilent: Boolean,
    private val showToast: Boolean,
    private val callback: ResultCallback?,
    private val onError: ((Any) -> Unit)?
) : Consumer<T> {
    /**
     * The Throwable cast happens here, so any other value throws ClassCastException.
     */
    override fun accept(e: T) {
        PresenterUtils.onError(
            e as Throwable,
            isSilent,
            showToast,
            callback,
            onError
        )
    }
}
