/*
 * Shared no-argument action that does nothing, for places where a callback is required.
 */
package com.melrenia.des.base

internal object PhotoBrowserNoopAction : () -> Unit {

    override fun invoke() {
    }
}
