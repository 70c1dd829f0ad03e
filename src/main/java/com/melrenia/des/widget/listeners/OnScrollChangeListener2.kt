package com.melrenia.des.widget.listeners

import android.view.View

/**
 * Scroll callback of the web views, with the same arguments as View.OnScrollChangeListener, which
 * exists only from API 23.
 */
interface OnScrollChangeListener2 {
    fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
}
