/*
 * Supplies a single shared RxJava Consumer that discards any BaseResult, of any data type or null.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

/**
 *
 * 空的观察者
 */
object EmptyResultConsumer : Consumer<BaseResult<*>?> {
    override fun accept(it: BaseResult<*>?) {
    }

}
