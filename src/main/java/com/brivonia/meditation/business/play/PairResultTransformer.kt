/*
 * Builds a fresh BaseResult<T> from the pair's result by copying its code and message. It then
 * gives the pair's string and that result to the optional callback and returns the result.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

class PairResultTransformer<T, R>(
    private val callback: ((String, BaseResult<T>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {

    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val br = BaseResult<T>()

        br.code = t.second.code
        br.message = t.second.message
        val d = t.second.data
        // Only String data carries over; any other type, including null, is not copied.
        if (d is String) br.data = d as T

        if (callback != null) callback.invoke(t.first, br)

        return br
    }
}
