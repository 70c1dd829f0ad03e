/*
 * Callback reporting keyboard visibility changes along with a height.
 */
package com.melrenia.des.utils

interface KeyBoardListener {

    fun onKeyboardChange(isVisible: Boolean, height: Int)
}
