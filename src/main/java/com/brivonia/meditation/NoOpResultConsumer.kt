/*
 * Consumer that accepts any BaseResult and discards it, for subscriptions whose result needs no
 * handling.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

/**
 * 忽略结果
 */
object NoOpResultConsumer : Consumer<BaseResult<Any?>> {
    fun ignoreResult(result: BaseResult<Any?>) {
    }

    override fun accept(name: BaseResult<Any?>) {
        ignoreResult(name)
    }
}
