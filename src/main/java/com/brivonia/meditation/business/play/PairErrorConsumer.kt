/*
 * RxJava Consumer for parsed response pairs that passes the result half, with the toast, dialog
 * and error flags and the optional callback, to PresenterUtils.errorHandle.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import kotlin.Pair
import io.reactivex.functions.Consumer

/**
 * Pair<String, BaseResult<Any?>>的观察者
 */
class PairErrorConsumer<T>(
        private val showToast: Boolean,
        private val showDialog: Boolean,
        private val showError: Boolean,
        private val callback: ResultCallback?
) : Consumer<Pair<String, BaseResult<Any?>>> {

    override fun accept(t: Pair<String, BaseResult<Any?>>) {
        // Only the BaseResult half of the pair is inspected; the string half is ignored.
        PresenterUtils.errorHandle(t.second, showToast, showDialog, showError, callback)
    }

}
