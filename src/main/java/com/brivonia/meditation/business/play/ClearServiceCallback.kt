package com.brivonia.meditation.business.play

import com.brivonia.meditation.business.play.manage.ManagePlay

/**
 * Invokes the registered serviceCallback, if any, and then clears it.
 */
object ClearServiceCallback : () -> Unit {
    override fun invoke() {
        // Cleared after running, so a registered callback fires at most once through here.
        ManagePlay.serviceCallback?.invoke()
        ManagePlay.serviceCallback = null
    }
}
