/*
 * Shared no-op Boolean callback, passed as the error callback when MQTT reconnects after the
 * user-info check.
 */
package com.melrenia.des.base

internal object H5EventPostIgnoreResult : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
    }
}
