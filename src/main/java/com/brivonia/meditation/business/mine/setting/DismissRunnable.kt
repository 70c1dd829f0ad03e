/*
 * RxJava Action that calls onRetry on the callback when run, and does nothing if the callback is
 * null.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import io.reactivex.functions.Action

class DismissRunnable(private val callback: ResultCallback?) : Action {
    override fun run() {
        callback?.onRetry()
    }
}
