/*
 * Wraps an optional function as an RxJava Consumer; null skips values.
 */
package com.melrenia.des.base

import io.reactivex.functions.Consumer

class NextConsumer<T> constructor(private val onNext: Function1<T, Unit>?) : Consumer<T> {
    override fun accept(t: T) {
        onNext?.invoke(t)
    }
}
