/*
 * Black FrameLayout whose onTouchEvent returns true, so touches its children leave unhandled stop
 * here instead of reaching the parent.
 */
package com.melrenia.des.base

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 *
 * description：拦截所有触摸事件
 */
class FullscreenHolder(context: Context) : FrameLayout(context) {

    init {
        setBackgroundColor(Color.BLACK)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
