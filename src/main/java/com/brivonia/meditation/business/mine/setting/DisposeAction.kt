/*
 * Rx Action that asks the callback to retry; a null callback makes it a no-op.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import io.reactivex.functions.Action

class DisposeAction(
    private val callback: ResultCallback?
) : Action {

    override fun run() {
        callback?.onRetry()
    }
}
