/*
 * Forwards an error to PresenterUtils.onError; a non-Throwable argument throws ClassCastException
 * at the cast.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object DefaultErrorConsumer : Consumer<Any> {
    override fun accept(e: Any) {
        PresenterUtils.onError(e as Throwable)
    }
}
