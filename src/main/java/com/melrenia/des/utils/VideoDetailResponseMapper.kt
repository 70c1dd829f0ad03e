/*
 * Rebuilds a BaseResult from the second element of a parsed pair by copying code and message, and
 * keeps data only when it is a VideoDetailBean; the pair's first string is dropped.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean
import io.reactivex.functions.Function

object VideoDetailResponseMapper : Function<Pair<String, BaseResult<Any>>,  BaseResult<Any>> {

    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<Any> {
        val result = BaseResult<Any>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // A list or raw-string data from the parser fails this check and is not copied.
        if (data is VideoDetailBean) {
            result.data = data
        }
        return result
    }
}
