/*
 * Shared no-op Boolean callback, passed as the error callback for the unconditional MQTT
 * reconnect.
 */
package com.melrenia.des.base

internal object H5EventPostIgnoreResultFallback : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
    }
}
