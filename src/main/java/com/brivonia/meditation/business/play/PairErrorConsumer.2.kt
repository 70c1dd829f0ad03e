/*
 * Hands the BaseResult from each parsed Pair to PresenterUtils.errorHandle with its three flags
 * and optional view. The presenter uses it in the bgm and period requests, both with a null view.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import callback.ResultCallback
import io.reactivex.functions.Consumer
import kotlin.Pair

class PairErrorConsumer<T> constructor(private var dismissLoading: Boolean, private var showLoading: Boolean, private var showError: Boolean, private var view: ResultCallback?) : Consumer<Pair<String, BaseResult<Any?>>> {
    override fun accept(pair: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(pair.second, dismissLoading, showLoading, showError, view)
    }
}
