/*
 * Narrows the parser's untyped BaseResult to BaseResult<ARouterBean> and always copies code and
 * message.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean
import io.reactivex.functions.Function

/**
 * Json 解析成功返回参数
 */
object ARouterResultMapper : Function<Pair<String?, BaseResult<Any>>, BaseResult<ARouterBean>> {
    override fun apply(it: Pair<String?, BaseResult<Any>>): BaseResult<ARouterBean> {
        val result: BaseResult<ARouterBean> = BaseResult()
        result.code = it.second.code
        result.message = it.second.message
        // A list or raw string in data is dropped, which leaves data at BaseResult's default; only
        // a single ARouterBean is kept.
        if (it.second.data is ARouterBean) {
            result.data = it.second.data as ARouterBean
        }
        return result
    }
}
