/*
 * Takes the pair of raw response and parsed result and hands only the parsed result to
 * PresenterUtils.errorHandle, along with the three flags and the callback. The raw string in first
 * is dropped, and T is not used.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class PairErrorHandleConsumer2<T>(
    private val silent: Boolean,
    private val retryable: Boolean,
    private val keepLoading: Boolean,
    private val callback: ResultCallback?,
) : Consumer<Pair<String, BaseResult<Any>>> {
    override fun accept(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, silent, retryable, keepLoading, callback)
    }
}
