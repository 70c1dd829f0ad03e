/*
 * Consumer of parsed (key, result) pairs that passes only the result to
 * PresenterUtils.errorHandle, with the dialog, toast and loading flags and the callback. The key
 * is ignored, and the code is not checked here.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import io.reactivex.functions.Consumer

/**
 * 错误处理处理
 */
class PairErrorHandler(
    private val showDialog: Boolean,
    private val showToast: Boolean,
    private val showLoading: Boolean,
    private val callback: ResultCallback?,
) : Consumer<Pair<String, BaseResult<Any?>>> {
    fun handleResult(pair: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(
            pair.second,
            showDialog,
            showToast,
            showLoading,
            callback,
        )
    }

    override fun accept(it: Pair<String, BaseResult<Any?>>) {
        handleResult(it)
    }
}
