/*
 * Extends ResultCallback with one more retry hook, onRetry3, for implementers to handle.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback

interface ActionCallback : ResultCallback {
    fun onRetry3()
}
