/*
 * Sends a Throwable to PresenterUtils.onError using only its single-argument form; any
 * non-Throwable value fails the cast.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object ThrowableErrorConsumer : Consumer<Any> {
    override fun accept(e: Any) {
        PresenterUtils.onError(
            e as Throwable
        )
    }
}
