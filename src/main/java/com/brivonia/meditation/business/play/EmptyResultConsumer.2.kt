/*
 * Final onNext handler that ignores each result, since the chains act in earlier doOnNext steps.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

object EmptyResultConsumer : Consumer<BaseResult<Any?>> {
    //可以根据 code ,message判断返回结果
    override fun accept(t: BaseResult<Any?>) {}
}
