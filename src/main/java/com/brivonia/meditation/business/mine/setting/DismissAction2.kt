/*
 * An RxJava Action that calls the callback's onRetry when run, and does nothing if the callback is
 * null.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import io.reactivex.functions.Action

class DismissAction2(
    private val callback: ResultCallback?,
) : Action {
    override fun run() {
        callback?.onRetry()
    }
}
