/*
 * RxJava map step that rebuilds a parsed response pair as a typed BaseResult, copying code and
 * message and carrying data over only when it is a string.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

/**
 * Pair<String, BaseResult<Any>> -> BaseResult<T>的mapper
 */
class PairToResultMapper<T, R>(
        private val onMapped: ((String, BaseResult<T>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {

    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val baseResult = BaseResult<T>()
        baseResult.code = t.second.code
        baseResult.message = t.second.message
        // Non-string data, such as a parsed list, is not copied, so the new result keeps its
        // default data.
        if (t.second.data is String) {
            baseResult.data = (t.second.data as String as T)
        }
        // onMapped sees the pair's string and the new result before the result goes downstream.
        if (onMapped != null) {
            onMapped.invoke(t.first, baseResult)
        }
        return baseResult
    }

}
