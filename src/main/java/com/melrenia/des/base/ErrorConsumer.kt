package com.melrenia.des.base

import result.h_2
import q4.l_2
import y3.d_2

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
