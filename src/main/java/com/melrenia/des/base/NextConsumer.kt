package com.melrenia.des.base

import result.h_2
import q4.l_2
import y3.d_2

class NextConsumer<T> constructor(private val onNext: l_2<T, h_2>?) : d_2<T> {
    /**
     * With a null onNext, accept does nothing and the value is dropped.
     */
    override fun accept(t: T) {
        onNext?.invoke(t)
    }
}
