package com.melrenia.des.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

object DragViewUtil {
    /**
     * Lets the user drag view around inside its parent by moving its translation. A drag starts once
     * the finger has been down for delay ms and moved past the touch slop; a touch that never drags
     * stays a click.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun registerDragAction(view: View, delay: Long) {
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var startTx = 0f
        var startTy = 0f
        var downTime = 0L
        var dragging = false
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startTx = v.translationX
                    startTy = v.translationY
                    downTime = event.eventTime
                    dragging = false
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    if (!dragging && event.eventTime - downTime >= delay && dx * dx + dy * dy > slop * slop) {
                        dragging = true
                        v.isPressed = false
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (dragging) {
                        val parent = v.parent as? View
                        var tx = startTx + dx
                        var ty = startTy + dy
                        if (parent != null) {
                            tx = tx.coerceIn(-v.left.toFloat(), (parent.width - v.right).toFloat())
                            ty = ty.coerceIn(-v.top.toFloat(), (parent.height - v.bottom).toFloat())
                        }
                        v.translationX = tx
                        v.translationY = ty
                    }
                    dragging
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging
                else -> false
            }
        }
    }
}
