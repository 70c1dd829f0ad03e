/*
 * Wraps a ResultCallback as an RxJava Action whose run calls onRetry; a null callback makes run do
 * nothing.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import io.reactivex.functions.Action

class CallbackRunnable(private val callback: ResultCallback?) : Action {
    override fun run() {
        callback?.onRetry()
    }
}
