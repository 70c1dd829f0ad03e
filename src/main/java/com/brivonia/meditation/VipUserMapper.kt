/*
 * Turns a parsed (key, untyped result) pair into a typed BaseResult<VipUserBean> as an RxJava map
 * step, copying code and message. Data is kept only when it already is a VipUserBean. onResult
 * receives the key and the new result before it is returned, on whatever thread runs the map.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import io.reactivex.functions.Function

/**
 * 映射器 VipUserBean
 */
class VipUserMapper(
    private val onResult: ((String, BaseResult<VipUserBean>) -> Unit)?,
) : Function<Pair<String, BaseResult<Any?>>, BaseResult<VipUserBean>> {
    fun toVipUserResult(it: Pair<String, BaseResult<Any?>>): BaseResult<VipUserBean> =
        BaseResult<VipUserBean>().apply {
            // 原始结果
            with(it.second) {
                this@apply.code = this.code
                this@apply.message = this.message
                // Any other data, such as a list or raw string, is dropped, so the new result's
                // data is never set from it.
                if (this.data is VipUserBean) {
                    this@apply.data = this.data as VipUserBean
                }
            }
            // 结果接收
            onResult?.invoke(it.first, this@apply)
        }

    override fun apply(it: Pair<String, BaseResult<Any?>>): BaseResult<VipUserBean> {
        return toVipUserResult(it)
    }
}
