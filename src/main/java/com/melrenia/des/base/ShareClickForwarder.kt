/*
 * Passes each share type to the optional listener; when there is no listener, clicks are dropped.
 */
package com.melrenia.des.base

internal class ShareClickForwarder(
    private val onShareClickListener: Function1<Int, Unit>?
) : Function1<Int, Unit> {

    override fun invoke(type: Int) {
        onShareClickListener?.invoke(type)
    }
}
