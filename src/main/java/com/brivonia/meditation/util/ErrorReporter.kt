/*
 * An RxJava Throwable consumer that passes each received error through handleError to
 * PresenterUtils.onError.
 */
package com.brivonia.meditation.util

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ErrorReporter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        handleError(t)
    }

    fun handleError(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
