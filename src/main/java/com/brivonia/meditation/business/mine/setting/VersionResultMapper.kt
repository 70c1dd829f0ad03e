/*
 * Maps a pair of key string and untyped BaseResult to a typed BaseResult, copying code and message
 * and keeping data only when it is an APPVersionBean. The optional callback then gets the key and
 * the new result before it is returned.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import io.reactivex.functions.Function
import kotlin.Pair

class VersionResultMapper<T, R>(
    private val callback: ((String, BaseResult<T>) -> Unit)?
) : Function<Pair<String, BaseResult<Any?>>, BaseResult<T>> {
    override fun apply(o: Pair<String, BaseResult<Any?>>): BaseResult<T> {
        val baseResult = BaseResult<T>()
        baseResult.code = o.second.code
        baseResult.message = o.second.message
        // For any other payload, data is never assigned, so a later consumer sees no bean.
        if (o.second.data is APPVersionBean) {
            baseResult.data =  o.second.data as T?
        }
        callback?.invoke(o.first, baseResult)
        return baseResult
    }
}
