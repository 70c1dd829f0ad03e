/*
 * Builds a typed background-music result from a parsed response pair. Code and message are copied
 * as they are, and data is copied only when it is a mutable list.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean
import io.reactivex.functions.Function

private class BgmListMapper(
    private val onMapped: ((String, BaseResult<List<BgmBean>>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<List<BgmBean>>> {
    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<List<BgmBean>> {
        val result = BaseResult<List<BgmBean>>().apply {
            code = it.second.code
            message = it.second.message
            // Any other data, such as a single bean or a raw string, leaves data at its BaseResult
            // default.
            if (it.second.data is MutableList<*>) {
                data = it.second.data as MutableList<BgmBean>
            }
        }
        // Reports the pair's first element and the new result to the optional listener before
        // returning it.
        onMapped?.invoke(it.first, result)
        return result
    }
}
