/*
 * Copies code and message from the parsed pair into a new BaseResult<T>, carrying data across only
 * when it is a String. It then reports the raw response and the new result to onResult before
 * returning the result.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

class ResultMapper<T, R>(
    private val onResult: ((requestId: String, result: BaseResult<T>) -> Unit)?,
) : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {

    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<T> = toResult(t)

    private fun toResult(pair: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val result = BaseResult<T>()
        result.code = pair.second.code
        result.message = pair.second.message
        // Any other data leaves result.data unset. The cast to T is unchecked, so a mismatch with
        // T only fails where the data is later used.
        if (pair.second.data is String) {
            result.data = pair.second.data as T
        }
        onResult?.invoke(pair.first, result)
        return result
    }
}
