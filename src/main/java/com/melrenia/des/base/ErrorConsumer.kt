package com.melrenia.des.base

import kotlin.Unit as h_2
import kotlin.jvm.functions.Function1 as l_2
import io.reactivex.functions.Consumer as d_2

/**
 * 实现Consumer进行简单封装的类
 */
class ErrorConsumer<T>(private val onError: l_2<T, h_2>?) : d_2<T> {
    /**
     * With a null onError, accept does nothing and the value is dropped.
     */
    override fun accept(t: T) {
        onError?.invoke(t)
    }
}
