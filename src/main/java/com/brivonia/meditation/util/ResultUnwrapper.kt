/*
 * Copies code and message into a list-typed BaseResult and passes data through only when it is a
 * MutableList.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

class ResultUnwrapper : Function<Pair<String, BaseResult<Any>>, BaseResult<List<Any>>> {
    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<List<Any>> {
        val baseResult = BaseResult<List<Any>>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        (it.second.data as? MutableList<Any>)?.let {
            baseResult.data = it
        }
        return baseResult
    }
}
