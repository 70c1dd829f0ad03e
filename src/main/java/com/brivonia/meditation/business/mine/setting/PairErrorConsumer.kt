/*
 * Consumes a parsed (text, BaseResult) pair by handing only the BaseResult to
 * PresenterUtils.errorHandle with isSilent, showProgress, showErrorDialog and the callback. The
 * first element is dropped, and whether the result counts as an error is decided by errorHandle.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class PairErrorConsumer(
    private val isSilent: Boolean,
    private val showProgress: Boolean,
    private val showErrorDialog: Boolean,
    private val callback: ResultCallback?
) : Consumer<Pair<String, BaseResult<Any>>> {

    private fun handleErrorPair(result: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(result.second, isSilent, showProgress, showErrorDialog, callback)
    }

    override fun accept(t: Pair<String, BaseResult<Any>>) = handleErrorPair(t)
}
