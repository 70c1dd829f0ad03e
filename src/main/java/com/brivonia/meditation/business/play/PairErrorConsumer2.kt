/*
 * Passes the BaseResult half of each (raw text, result) pair to PresenterUtils.errorHandle with
 * the fixed dialog, toast and retry flags, and ignores the raw text.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

internal class PairErrorConsumer2<T>(
    private val showDialog: Boolean,
    private val showToast: Boolean,
    private val canRetry: Boolean,
    private val callback: ResultCallback?
) : Consumer<T> {
    override fun accept(t: T) {
        // The unchecked cast throws for a non-Pair value. In a doOnNext step, that throw turns
        // into a stream error.
        @Suppress("UNCHECKED_CAST")
        val pair = t as Pair<String, BaseResult<Any>>
        PresenterUtils.errorHandle(pair.second, showDialog, showToast, canRetry, callback)
    }
}
