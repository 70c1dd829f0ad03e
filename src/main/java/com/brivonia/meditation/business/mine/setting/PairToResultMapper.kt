/*
 * Converts a parsed pair into a typed BaseResult<T> by copying code and message and keeping data
 * only when it is a String, then passes the first element and the new result to onMapped before
 * returning it.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

class PairToResultMapper<T, R>(
    private val onMapped: ((String, BaseResult<T>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {

    private fun mapPairToResult(pair: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val result = BaseResult<T>()
        result.code = pair.second.code
        result.message = pair.second.message
        val dataObj = pair.second.data
        // Other data, such as a list, is not copied, so result.data keeps its default.
        if (dataObj is String) {
            result.data = dataObj as T
        }
        onMapped?.invoke(pair.first, result)
        return result
    }

    override fun apply(pair: Pair<String, BaseResult<Any>>): BaseResult<T> = mapPairToResult(pair)
}
