/*
 * Handler for a string and an int that ignores both and always returns false.
 */
package com.melrenia.des.base

private object TransmitDataNoop : Function2<String, Int, Boolean>{

    override fun invoke(p1: String, p2: Int): Boolean = false
}
