/*
 * When run, this Action calls onRetry on the callback, or does nothing if it is null.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import io.reactivex.functions.Action

private class DisposeActionThird(private val callback: ResultCallback?) : Action {
    override fun run() {
        callback?.onRetry()
    }
}
