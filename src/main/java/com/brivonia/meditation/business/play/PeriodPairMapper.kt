/*
 * RxJava map step that turns a parsed response pair into a BaseResult typed as a
 * PeriodMeditionBean list, copying code and message and carrying data over only when it is a
 * mutable list.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean
import io.reactivex.functions.Function

/**
 * Pair<String, BaseResult<Any>> -> BaseResult<List<PeriodMeditionBean>>的mapper
 */
class PeriodPairMapper<T, R>(
        private val onMapped: ((String, BaseResult<List<PeriodMeditionBean>>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<List<PeriodMeditionBean>>> {
    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<List<PeriodMeditionBean>> {
        val baseResult = BaseResult<List<PeriodMeditionBean>>()
        baseResult.code = t.second.code
        baseResult.message = t.second.message
        // Raw string data, as left when the JSON value was not an array, fails this check and is
        // not copied.
        if (t.second.data is MutableList<*>) {
            baseResult.data = t.second.data as MutableList<PeriodMeditionBean>
        }
        // onMapped gets the pair's string and the new result before the result goes downstream.
        if (onMapped != null) {
            onMapped.invoke(t.first, baseResult)
        }
        return baseResult
    }

}
