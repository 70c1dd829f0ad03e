/*
 * Turns a (String, BaseResult) pair into a new BaseResult<T> that keeps the same code and message.
 * It then hands the pair's string and the new result to the optional callback before returning the
 * result.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

class PairResultCallbackMapper<T, R>(
    private val callback: ((String, BaseResult<T>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {

    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val br = BaseResult<T>()

        br.code = t.second.code
        br.message = t.second.message
        val d = t.second.data
        // Data is copied only when it is a String, so a value such as 5 is left out of the new
        // result.
        if (d is String) br.data = d as T

        if (callback != null) callback.invoke(t.first, br)

        return br
    }
}
