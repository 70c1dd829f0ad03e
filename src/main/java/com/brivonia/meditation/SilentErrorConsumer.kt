/*
 * Casts the error to Throwable and reports it through the one-argument PresenterUtils.onError,
 * with no further settings.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

object SilentErrorConsumer : Consumer<Any> {
    override fun accept(e: Any) {
        PresenterUtils.onError(
            e as Throwable
        )
    }
}
