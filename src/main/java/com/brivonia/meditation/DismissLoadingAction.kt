/*
 * When run, calls onRetry on the callback, or does nothing if the callback is null.
 */
package com.brivonia.meditation

import callback.ResultCallback
import io.reactivex.functions.Action

class DismissLoadingAction(
    private val callback: ResultCallback?,
) : Action {
    override fun run() {
        callback?.onRetry()
    }
}
