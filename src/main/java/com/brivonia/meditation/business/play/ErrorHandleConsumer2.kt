/*
 * Consumes a parsed response pair and ignores its first element. It sends the result, with the
 * loading, toast and dialog flags and the callback, to PresenterUtils.errorHandle without checking
 * the code first.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import io.reactivex.functions.Consumer

private class ErrorHandleConsumer2(
    private val showLoading: Boolean,
    private val showToast: Boolean,
    private val showDialog: Boolean,
    private val callback: ResultCallback?
) : Consumer<Pair<String, BaseResult<Any>>> {
    override fun accept(t: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(t.second, showLoading, showToast, showDialog, callback)
    }
}
