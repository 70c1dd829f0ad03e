/*
 * Rebuilds a parsed response as a new BaseResult that keeps code and message and carries data only
 * when it is a single APPVersionBean.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import io.reactivex.functions.Function

object ResultMapper : Function<Pair<String, BaseResult<Any?>>, BaseResult<Any?>> {
    @Throws(Exception::class)
    override fun apply(t: Pair<String, BaseResult<Any?>>): BaseResult<Any?> {
        return convert(t)
    }

    private fun convert(result: Pair<String, BaseResult<Any?>>): BaseResult<Any?> {
        val resultNew = BaseResult<Any?>()
        resultNew.code = result.second.code
        resultNew.message = result.second.message
       // A list or a raw string from the parser fails this check, so data stays at the new
       // result's default.
       if (result.second.data is APPVersionBean){
            resultNew.data = result.second.data as APPVersionBean
       }
        return resultNew
    }

}
