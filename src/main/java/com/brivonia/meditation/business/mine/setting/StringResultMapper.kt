/*
 * Builds a new typed BaseResult from the paired one, copying code and message but keeping data
 * only when it is a String. It then passes the pair's first string with the new result to the
 * optional callback.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function
import kotlin.Pair

class StringResultMapper<T, R>(
    private val callback: ((String, BaseResult<T>) -> Unit)?
) : Function<Pair<String, BaseResult<Any?>>, BaseResult<T>> {
    override fun apply(o: Pair<String, BaseResult<Any?>>): BaseResult<T> {
        val baseResult = BaseResult<T>()
        baseResult.code = o.second.code
        baseResult.message = o.second.message
        // Any other payload, such as a number, is never assigned, so data keeps the new object's
        // default.
        if (o.second.data is String) {
            baseResult.data =  o.second.data as T?
        }
        callback?.invoke(o.first, baseResult)
        return baseResult
    }
}
