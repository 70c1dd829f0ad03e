/*
 * Adapts a String callback to an optional (Any) -> Unit handler, passing the string unchanged and
 * doing nothing when the handler is null.
 */
package com.brivonia.meditation.business.play

internal class PostRecordCallback(
    private val callback: ((Any) -> Unit)?
) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback?.invoke(p1 as Any)
    }
}
