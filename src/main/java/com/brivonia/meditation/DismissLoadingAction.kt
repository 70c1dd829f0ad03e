package com.brivonia.meditation

import callback.ResultCallback
import y3.Action

class DismissLoadingAction(
    private val callback: ResultCallback?,
) : Action {
    /**
     * With a null callback, this does nothing.
     */
    override fun run() {
        callback?.onRetry()
    }
}
