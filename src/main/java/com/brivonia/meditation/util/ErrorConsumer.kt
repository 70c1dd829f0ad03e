/*
 * An RxJava error consumer that passes every Throwable it receives through handleError to
 * PresenterUtils.onError.
 */
package com.brivonia.meditation.util

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleError(t)
    }

    fun handleError(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
