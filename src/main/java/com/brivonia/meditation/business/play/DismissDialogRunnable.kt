/*
 * An RxJava Action that, when run, calls onRetry on the callback if one is present.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import io.reactivex.functions.Action

class DismissDialogRunnable(
    private val callback: ResultCallback?
) : Action {

    override fun run() {
        callback?.onRetry()
    }
}
