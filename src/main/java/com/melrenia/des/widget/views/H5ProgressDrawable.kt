package com.melrenia.des.widget.views

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * The refresh header's progress mark: a three-quarter arc, stroked with the width from
 * setWidthLine, that turns once a second while running.
 */
class H5ProgressDrawable : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = 0xFF999999.toInt()
    }
    private val oval = RectF()
    private var degrees = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            degrees = it.animatedValue as Float
            invalidateSelf()
        }
    }

    fun setWidthLine(width: Float) {
        paint.strokeWidth = width
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val half = paint.strokeWidth / 2
        oval.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half)
        canvas.save()
        canvas.rotate(degrees, bounds.exactCenterX(), bounds.exactCenterY())
        canvas.drawArc(oval, 0f, 270f, false, paint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        if (!animator.isRunning) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning
}
