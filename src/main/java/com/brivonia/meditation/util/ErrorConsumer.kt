package com.brivonia.meditation.util

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer as d_2

/**
 * Each throwable received is handed to PresenterUtils.onError.
 */
class ErrorConsumer : d_2<Throwable> {

    override fun accept(t: Throwable) {
        handleError(t)
    }

    fun handleError(e: Throwable) {
        PresenterUtils.onError(e)
    }
}
