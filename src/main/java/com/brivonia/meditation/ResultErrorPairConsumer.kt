/*
 * Takes the Pair emitted by a parser, ignores its first element, and passes the BaseResult with
 * the silent, toast, retry and callback settings to PresenterUtils.errorHandle.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import io.reactivex.functions.Consumer

/**
 * 将解析结果交给 PresenterUtils.errorHandle 处理
 */
class ResultErrorPairConsumer<T>(
    private val isSilent: Boolean,
    private val showToast: Boolean,
    private val showRetry: Boolean,
    private val callback: ResultCallback?
) : Consumer<T> {
    override fun accept(response: T) {
        // Non-Pair input throws ClassCastException.
        response as Pair<*, *>
        PresenterUtils.errorHandle(
            response.second as BaseResult<Any>,
            isSilent, showToast, showRetry, callback)
    }
}
