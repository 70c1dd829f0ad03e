package com.melrenia.des.widget.views

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import com.melrenia.des.widget.listeners.OnScrollChangeListener2

/**
 * A WebView that takes part in nested scrolling: vertical drags are offered to the scrolling
 * parent first, and what the page does not use goes to the parent after. Scroll changes are
 * reported to the listener set with setOnScrollChangeListener2, on every API level.
 */
class MyNestedScrollWebView(context: Context) : WebView(context) {
    private var onScrollChangeListener2: OnScrollChangeListener2? = null
    private var lastY = 0
    private val consumed = IntArray(2)
    private val offsetInWindow = IntArray(2)

    init {
        isNestedScrollingEnabled = true
    }

    fun setOnScrollChangeListener2(listener: OnScrollChangeListener2?) {
        onScrollChangeListener2 = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangeListener2?.onScrollChange(this, l, t, oldl, oldt)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y.toInt()
                startNestedScroll(SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y.toInt()
                var dy = lastY - y
                lastY = y
                if (dispatchNestedPreScroll(0, dy, consumed, offsetInWindow)) {
                    dy -= consumed[1]
                    lastY -= offsetInWindow[1]
                }
                val oldScrollY = scrollY
                val handled = super.onTouchEvent(event)
                val used = scrollY - oldScrollY
                dispatchNestedScroll(0, used, 0, dy - used, offsetInWindow)
                return handled
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }
        return super.onTouchEvent(event)
    }
}
