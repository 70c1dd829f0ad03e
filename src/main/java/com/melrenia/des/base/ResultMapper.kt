/*
 * Turns the parser's pair of raw body and result into a typed result. It copies the code and the
 * message, and keeps the data only when it is a String. The callback receives the raw body
 * together with the new result.
 */
package com.melrenia.des.base

import io.reactivex.functions.Function

/**
 * BaseResult 的映射类。
 *
 * @property T 泛型，表示实现类中接收的data类型。
 */
class ResultMapper<T, R>(
         private val callback: ((String?, BaseResult<T>) -> Unit)?) : Function<Any, BaseResult<T>> {

    fun mapResult(t: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val current = BaseResult<T>()
        current.code = t.second.code
        current.message = t.second.message
        val dataA =  t.second.data
        if (dataA is String) {
            current.data = dataA as T
        }
        callback?.invoke(t.first, current)
        return current
    }

    /**
     * The input must be a Pair, such as the one produced by ResultParser.apply. Any other input
     * throws ClassCastException.
     */
    override fun apply(t: Any): BaseResult<T> = mapResult(t as Pair<String, BaseResult<Any>>)
}
