/*
 * Takes a pair from an RxJava stream and passes only its BaseResult to PresenterUtils.errorHandle,
 * together with the display flags and callback fixed at construction; the pair's string is
 * ignored.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

class ErrorPairConsumer(
    private val isSilent: Boolean,
    private val showToast: Boolean,
    private val showDialog: Boolean,
    private val callback: ResultCallback?
) : Consumer<Pair<String, BaseResult<Any>>> {

    override fun accept(t: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            t.second,
            isSilent, showToast, showDialog, callback
        )
    }
}
