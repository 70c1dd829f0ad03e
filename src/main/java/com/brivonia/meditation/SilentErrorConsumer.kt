package com.brivonia.meditation

import com.melrenia.des.utils.PresenterUtils
import y3.Consumer

object SilentErrorConsumer : Consumer<Any> {
    /**
     * Passes just the Throwable, with no flags or callback.
     */
    override fun accept(e: Any) {
        PresenterUtils.onError(
            e as Throwable
        )
    }
}
