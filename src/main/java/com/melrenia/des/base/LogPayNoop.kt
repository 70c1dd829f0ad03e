/*
 * Boolean callback that ignores its argument, for callers that need a handler that does nothing.
 */
package com.melrenia.des.base

private object LogPayNoop : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
    }
}
