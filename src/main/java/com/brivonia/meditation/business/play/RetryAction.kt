/*
 * RxJava Action that calls onRetry on the callback when run, and does nothing if no callback was
 * given.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import io.reactivex.functions.Action

/**
 * 调用回调的 onRetry
 */
class RetryAction(private val callback: ResultCallback?) : Action {
    override fun run() {
        callback?.onRetry()
    }

}
