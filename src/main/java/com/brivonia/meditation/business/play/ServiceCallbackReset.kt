/*
 * Runs the pending service callback once, then clears it so that a later call cannot run it again.
 */
package com.brivonia.meditation.business.play

import com.brivonia.meditation.business.play.manage.ManagePlay

/**
 * 重置服务回调
 */
internal class ServiceCallbackReset : () -> Unit {
    override fun invoke() {
        ManagePlay.serviceCallback?.invoke()
        ManagePlay.serviceCallback = null
    }
}
