/*
 * Action that calls the callback's onRetry when run, and does nothing without a callback.
 */
package com.brivonia.meditation

import callback.ResultCallback
import io.reactivex.functions.Action

class DisposeActionAlt(
    private val callback: ResultCallback?,
) : Action {
    override fun run() {
        callback?.onRetry()
    }
}
