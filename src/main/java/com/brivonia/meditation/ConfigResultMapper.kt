/*
 * Types the parser's untyped result as BaseResult<ConfigBean>; code and message are copied
 * whatever data holds.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConfigBean
import io.reactivex.functions.Function

/**
 * Json 解析成功返回参数
 */
object ConfigResultMapper : Function<Pair<String?, BaseResult<Any>>, BaseResult<ConfigBean>> {
    override fun apply(it: Pair<String?, BaseResult<Any>>): BaseResult<ConfigBean> {
        val result: BaseResult<ConfigBean> = BaseResult()
        result.code = it.second.code
        result.message = it.second.message
        // A list of ConfigBean or raw text in data is not carried over, so data keeps its default.
        if (it.second.data is ConfigBean) {
            result.data = it.second.data as ConfigBean
        }
        return result
    }
}
