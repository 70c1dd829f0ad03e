/*
 * Callback with no parameters whose invoke does nothing, for places that need a handler.
 */
package com.melrenia.des.base

private object OnMessageEventNoop : Function0<Unit> {

    override fun invoke() {}
}
