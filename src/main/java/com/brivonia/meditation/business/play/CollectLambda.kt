/*
 * Adapts a String callback to an Any? callback, forwarding the string unchanged.
 */
package com.brivonia.meditation.business.play

private class CollectLambda(private val onSuccess: (Any?) -> Unit) : (String) -> Unit {
    override fun invoke(s: String) {
        onSuccess.invoke(s)
    }
}
