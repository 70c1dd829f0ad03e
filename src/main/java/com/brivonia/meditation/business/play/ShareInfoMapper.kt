/*
 * Converts a parsed response pair into a result typed to ShareInfoBean, copying code and message.
 * Data is kept only when it is a ShareInfoBean; a list or raw string leaves it at its default.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ShareInfoBean
import io.reactivex.functions.Function

private class ShareInfoMapper(
    private val onMapped: ((String, BaseResult<ShareInfoBean>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<ShareInfoBean>> {
    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<ShareInfoBean> {
        val result = BaseResult<ShareInfoBean>().apply {
            code = it.second.code
            message = it.second.message
            if (it.second.data is ShareInfoBean) {
                data = it.second.data as ShareInfoBean
            }
        }
        // The listener sees the pair's first element and the finished result before it is emitted.
        onMapped?.invoke(it.first, result)
        return result
    }
}
