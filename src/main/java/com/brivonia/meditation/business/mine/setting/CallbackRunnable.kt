package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import io.reactivex.functions.Action as a_2

class CallbackRunnable(private val callback: ResultCallback?) : a_2 {
    override fun run() {
        // With a null callback, run does nothing.
        callback?.onRetry()
    }
}
