/*
 * Sends every throwable an Rx stream emits to PresenterUtils.onError; the object keeps no state,
 * so one instance serves all subscribers.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object ErrorConsumer2 : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(t: Throwable) {
        handleThrowable(t)
    }

    private fun handleThrowable(throwable: Throwable) {
        PresenterUtils.onError(throwable)
    }
}
