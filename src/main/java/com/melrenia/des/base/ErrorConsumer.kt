/*
 * Adapts an optional function into an RxJava Consumer; null ignores every value.
 */
package com.melrenia.des.base

import io.reactivex.functions.Consumer

/**
 * 实现Consumer进行简单封装的类
 */
class ErrorConsumer<T>(private val onError: Function1<T, Unit>?) : Consumer<T> {
    override fun accept(t: T) {
        onError?.invoke(t)
    }
}
