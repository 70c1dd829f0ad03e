/*
 * Turns a parsed (key, untyped result) pair into a typed BaseResult<BooKAdBean> as an RxJava map
 * step, copying code and message. Data is kept only when it already is a BooKAdBean. onResult
 * receives the key and the new result before it is returned, on whatever thread runs the map.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BooKAdBean
import io.reactivex.functions.Function

/**
 * 映射器 BooKAdBean
 */
class BooKAdMapper(
    private val onResult: ((String, BaseResult<BooKAdBean>) -> Unit)?,
) : Function<Pair<String, BaseResult<Any?>>, BaseResult<BooKAdBean>> {
    fun toBooKAdResult(it: Pair<String, BaseResult<Any?>>): BaseResult<BooKAdBean> =
        BaseResult<BooKAdBean>().apply {
            // 原始结果
            with(it.second) {
                this@apply.code = this.code
                this@apply.message = this.message
                // A list or raw string in data is dropped, so the new result's data is never set
                // from it.
                if (this.data is BooKAdBean) {
                    this@apply.data = this.data as BooKAdBean
                }
            }
            // 结果接收
            onResult?.invoke(it.first, this@apply)
        }

    override fun apply(it: Pair<String, BaseResult<Any?>>): BaseResult<BooKAdBean> {
        return toBooKAdResult(it)
    }
}
