/*
 * Turns a parsed (raw text, result) pair into a BaseResult typed as a BgmBean list by copying code
 * and message. Each new result goes to the optional onResult hook, together with the raw text,
 * before it is returned downstream.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean
import io.reactivex.functions.Function

internal class BgmResultMapper(
    private val onResult: ((String, BaseResult<List<BgmBean>>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<List<BgmBean>>> {
    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<List<BgmBean>> {
        val result = BaseResult<List<BgmBean>>()
        result.code = t.second.code
        result.message = t.second.message
        // Data that is not a MutableList is dropped and keeps the new result's default value.
        if (t.second.data is MutableList<*>) result.data = t.second.data as MutableList<BgmBean>
        onResult?.invoke(t.first, result)
        return result
    }
}
