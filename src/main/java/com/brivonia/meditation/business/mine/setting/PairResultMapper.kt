/*
 * Maps a parser's string and BaseResult pair to a new BaseResult typed as T, copying code and
 * message. It then hands the pair's string and the new result to the optional callback before
 * returning the result.
 */
package com.brivonia.meditation.business.mine.setting

import io.reactivex.functions.Function

class PairResultMapper<T, R>(
    private val callback: ((String, com.melrenia.des.base.BaseResult<T>) -> Unit)?
) : Function<Pair<String, com.melrenia.des.base.BaseResult<Any>>, com.melrenia.des.base.BaseResult<T>> {

    override fun apply(t: Pair<String, com.melrenia.des.base.BaseResult<Any>>): com.melrenia.des.base.BaseResult<T> {
        val result = com.melrenia.des.base.BaseResult<T>()
        result.code = t.second.code
        result.message = t.second.message
        // Only String data is carried over. A list or bean leaves the new result's data at its
        // default.
        if (t.second.data is String) {
            result.data = t.second.data as T
        }
        // The callback sees the result before any later stream step does.
        callback?.invoke(t.first, result)
        return result
    }
}
