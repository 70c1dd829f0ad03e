/*
 * Converts the parser's Pair into BaseResult<Boolean> and copies code and message unconditionally.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

/**
 * Json 解析成功返回参数
 */
object BooleanResultMapper : Function<Pair<String?, BaseResult<Any>>, BaseResult<Boolean>> {
    override fun apply(it: Pair<String?, BaseResult<Any>>): BaseResult<Boolean> {
        val result: BaseResult<Boolean> = BaseResult()
        result.code = it.second.code
        result.message = it.second.message
        // Only a single Boolean survives; a list or raw string leaves data at its default.
        if (it.second.data is Boolean) {
            result.data = it.second.data as Boolean
        }
        return result
    }
}
