package com.melrenia.des.common.permission

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.melrenia.des.utils.getSpf

/**
 * The container that FloatPermissionManager adds to the window manager, holding one float view.
 * It can be dragged; where it was left is kept under "spf_voice_location" as "x,y".
 */
class AVCallFloatView(context: Context) : FrameLayout(context) {
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var windowParams: WindowManager.LayoutParams? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0
    private var downY = 0
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                downX = windowParams?.x ?: 0
                downY = windowParams?.y ?: 0
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (Math.abs(ev.rawX - downRawX) > touchSlop || Math.abs(ev.rawY - downRawY) > touchSlop) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val params = windowParams ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                params.x = downX + (event.rawX - downRawX).toInt()
                params.y = downY + (event.rawY - downRawY).toInt()
                if (isAttachedToWindow) windowManager.updateViewLayout(this, params)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                getSpf().putString("spf_voice_location", "${params.x},${params.y}").commit()
            }
        }
        return true
    }
}
