/*
 * Converts a parsed response pair into a BaseResult of T. Code and message are copied, and data is
 * set only when it is a String. The listener then receives the pair's first element and the
 * result.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

private class StringResultMapper<T>(
    private val onMapped: ((String, BaseResult<T>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {
    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val result = BaseResult<T>().apply {
            code = it.second.code
            message = it.second.message
            if (it.second.data is String) {
                // The String is stored as T without a runtime check.
                data = it.second.data as String as T
            }
        }
        onMapped?.invoke(it.first, result)
        return result
    }
}
