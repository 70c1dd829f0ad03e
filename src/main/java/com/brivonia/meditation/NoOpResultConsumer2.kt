/*
 * Accepts a result and ignores it; the cast only checks that it is a BaseResult and throws
 * ClassCastException otherwise.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

object NoOpResultConsumer2 : Consumer<Any> {
    override fun accept(response: Any) {
        response as BaseResult<Any>
        // 不做任何处理
    }
}
