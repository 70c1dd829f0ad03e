/*
 * An RxJava Action that calls the callback's onRetry when run; with a null callback it does
 * nothing.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import io.reactivex.functions.Action

class DismissRunnable(
    private val callback: ResultCallback?
) : Action {

    override fun run() {
        callback?.onRetry()
    }
}
