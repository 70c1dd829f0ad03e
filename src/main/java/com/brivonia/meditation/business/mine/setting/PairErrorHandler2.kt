/*
 * Takes the Pair produced by the response parsers, discards its first element and sends the
 * BaseResult plus the three display flags and the callback to PresenterUtils.errorHandle, which
 * does all the checking and display.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class PairErrorHandler2(
    private val isSilent: Boolean,
    private val showProgress: Boolean,
    private val showErrorDialog: Boolean,
    private val callback: ResultCallback?
) : Consumer<Pair<String, BaseResult<Any>>> {

    private fun handlePairError(result: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(result.second, isSilent, showProgress, showErrorDialog, callback)
    }

    override fun accept(t: Pair<String, BaseResult<Any>>) = handlePairError(t)
}
