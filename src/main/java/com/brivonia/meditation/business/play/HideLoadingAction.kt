/*
 * Action that forwards run to the given callback and does nothing when the callback is null.
 */
package com.brivonia.meditation.business.play

import callback.ResultCallback
import io.reactivex.functions.Action

internal class HideLoadingAction(
    private val callback: ResultCallback?
) : Action {
    override fun run() {
        callback?.onRetry()
    }
}
