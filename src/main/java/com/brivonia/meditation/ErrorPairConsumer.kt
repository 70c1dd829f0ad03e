/*
 * Rx consumer for parsed responses that passes each result to PresenterUtils.errorHandle together
 * with the view of the presenter given at construction.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseMvpPresenter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ErrorPairConsumer(private val presenter: BaseMvpPresenter<*>) :
    Consumer<Pair<String, BaseResult<Any?>>> {
    @Throws(Exception::class)
    override fun accept(t: Pair<String, BaseResult<Any?>>) {
        handleError(t)
    }

    private fun handleError(result: Pair<String, BaseResult<Any?>>) {
        // Only the BaseResult half is used; the string half of the pair is ignored here.
        PresenterUtils.errorHandle(result.second, mvpView = presenter.mvpView)
    }
}
