/*
 * Reports the BaseResult held as the second element of a Pair through PresenterUtils.errorHandle;
 * the first element is ignored.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseMvpPresenter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

/**
 * 将解析结果交给 PresenterUtils.errorHandle 处理，回调为 presenter 的 mvpView
 */
class ProviderErrorPairConsumerAlt<T>(
    private val presenter: BaseMvpPresenter<*>,
) : Consumer<T> {
    override fun accept(response: T) {
        // A value that is not a Pair throws ClassCastException here.
        response as Pair<*, *>
        PresenterUtils.errorHandle(
            response.second as BaseResult<Any>,
            mvpView = presenter.mvpView)
    }
}
