/*
 * Draws up to three concentric circles centered in the view that grow from a small start radius to
 * half the view width while fading, one starting after another in an endless ripple. init reads
 * the styled attributes and builds the paint and the three Circle records. onMeasure fixes the
 * size and, once per attachment, creates and starts the animators. Each animator update writes a
 * radius and alpha into its Circle and calls invalidate so onDraw repaints. onDetachedFromWindow
 * cancels the animators and clears isStart so the next measure pass starts them again.
 */
package com.melrenia.des.widget.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.resources.Styleable
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toBooleanNonNull

class RippleView : View {
    /**
     * mWidth and mHeight are set only in onMeasure; both drawing and the animators' end radius
     * depend on them.
     */
    private var mWidth: Float = 0.toFloat()
    private var mHeight: Float = 0.toFloat()
    private var mRipples: MutableList<Circle> = mutableListOf()
    private lateinit var mPaint: Paint
    /**
     * Start radius in pixels, after init halves the converted dp value.
     */
    private var mRid = 0f
    private var mSpeed = 1
    private var mColor = Color.WHITE
    // 初始透明度
    private var mColorAlpha = 255
    /**
     * After init, this is the pixel distance a circle must grow past mRid before the next circle
     * is started.
     */
    private var mDensity = 1
    private var mIsFill = false
    // 圆透明度是否随进度改变
    private var mIsAlpha = true
    // 当规定长度为最大值
    private var sqrtNumber: Int = 0
    // 每次附加到窗口只允许开始一次
    private var isStart = false

    /**
     * Holds one ripple's state: width is its current radius in pixels and alpha its current alpha,
     * both written by its own animator.
     */
    inner class Circle(var width: Float, var alpha: Int, var index: Int = 0,
                       var valueAnimator: ValueAnimator? = null)

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun init(set: AttributeSet?) {
        if (set != null) {
            // 获取自定义属性
            val ta = context.obtainStyledAttributes(set, Styleable.mRippleView)
            // 初始半径
            mRid = ta.getInt(Styleable.mRippleView_cRid, 10).toFloat()
            mColor = ta.getColor(Styleable.mRippleView_cColor, Color.BLUE)
            mSpeed = ta.getInt(Styleable.mRippleView_cSpeed, 1)
            // 线扩散的密度
            mDensity = ta.getInt(Styleable.mRippleView_cDensity, 10)
            mIsFill = ta.getBoolean(Styleable.mRippleView_cIsFill, false)
            mIsAlpha = ta.getBoolean(Styleable.mRippleView_cIsAlpha, false)
            ta.recycle()
        }

        // The fade scales from the configured color's own alpha, not from 255.
        mColorAlpha = Color.alpha(mColor)

        mPaint = Paint()
        mPaint.color = mColor
        // 外边框
        mPaint.strokeWidth = context.dip(1).toFloat()
        if (mIsFill) {
            mPaint.style = Paint.Style.FILL
        } else {
            mPaint.style = Paint.Style.STROKE
        }
        // 画笔笔刷类型
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.isAntiAlias = true

        // 将dp值转换为px值，保证尺寸大小不变
        mRid = context.dip(mRid) / 2.0f

        // The three ripples are fixed here; their animators are attached in onMeasure once the
        // width is known.
        mRipples.add(Circle(mRid, mColorAlpha))
        mRipples.add(Circle(mRid, mColorAlpha, 1))
        mRipples.add(Circle(mRid, mColorAlpha, 2))

        mDensity = context.dip(mDensity)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mRipples.forEach { it.valueAnimator?.cancel() }
        isStart = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawInCircle(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val iw = View.MeasureSpec.getMode(widthMeasureSpec)
        val w = View.MeasureSpec.getSize(widthMeasureSpec)
        val ih = View.MeasureSpec.getMode(heightMeasureSpec)
        val h = View.MeasureSpec.getSize(heightMeasureSpec)
        // Any mode other than EXACTLY falls back to 120dp for that side.
        mWidth = if (iw == View.MeasureSpec.EXACTLY) w.toFloat() else context.dip(120).toFloat()
        mHeight = if (ih == View.MeasureSpec.EXACTLY) h.toFloat() else context.dip(120).toFloat()

        // isStart keeps repeated measure passes from restarting the chain; existing animators are
        // reused and keep the end radius they were created with.
        if (mWidth != 0f && mHeight != 0f && !isStart) {
            isStart = true
            mRipples.forEachIndexed { index, circle ->
                if (circle.valueAnimator == null) {
                    circle.valueAnimator = ValueAnimator.ofFloat(mRid, mWidth / 2.0f)
                    circle.valueAnimator?.duration = (4000).toLong()
                    circle.valueAnimator?.interpolator = DecelerateInterpolator()
                    circle.valueAnimator?.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        circle.width = value
                        // For example, a width of 120px gives an end radius of 60; at a value of
                        // 30 the factor is 0.5, so an alpha of 255 becomes 127.
                        val alpha = 1 - value / (mWidth / 2.0f)
                        circle.alpha = (mColorAlpha * alpha).toInt()
                        // Once this circle has grown mDensity pixels beyond the start, the next
                        // circle is started if it isn't already running; the last circle hands on
                        // to the first, which closes the loop.
                        if (value - mRid >= mDensity) {
                            if (index + 1 < mRipples.size) {
                                val rippleNext = mRipples[index + 1]
                                if (!rippleNext.valueAnimator?.isRunning.toBooleanNonNull()) {
                                    rippleNext.valueAnimator?.start()
                                }
                            } else {
                                val firstRipple = mRipples[0]
                                if (!firstRipple.valueAnimator?.isRunning.toBooleanNonNull()) {
                                    firstRipple.valueAnimator?.start()
                                }
                            }

                        }
                        invalidate()
                    }

                }

            }
            // 启动第一个动画
            mRipples.first().valueAnimator?.start()
        }
        this.setMeasuredDimension(mWidth.toInt(),mHeight.toInt())
    }

    private fun drawInCircle(canvas: Canvas) {
        canvas.save()

        mRipples.forEach {
            it.apply {
                // Circles whose animator hasn't started stay hidden; alpha is applied only when
                // mIsAlpha is set, otherwise the paint keeps the color's own alpha.
                if (it.valueAnimator?.isStarted ?: false) {
                    if (mIsAlpha) mPaint.alpha = alpha
                    canvas.drawCircle(mWidth / 2, mHeight / 2, width - mPaint.strokeWidth, mPaint)
                }
            }
        }
        canvas.restore()
    }

    private fun drawOutCircle(canvas: Canvas) {
        canvas.save()
        // 以对角线的一半作为最大半径
        sqrtNumber = (Math.sqrt((mWidth * mWidth + mHeight * mHeight).toDouble()) / 2).toInt()
        val size = mRipples.size
        for (i in 0 until size) {
            val circle = mRipples[i]
            mPaint.alpha = circle.alpha
            // 画圆
            canvas.drawCircle(mWidth / 2, mHeight / 2, circle.width - mPaint.strokeWidth, mPaint)
            if (circle.width > sqrtNumber) {
                mRipples.removeAt(i)
            } else {
                // Alpha falls linearly from 255 at radius 0 to 0 at sqrtNumber, and each call
                // grows the radius by 1px.
                circle.alpha = (255.0 - circle.width * (255.0 / sqrtNumber)).toInt()
                circle.width = circle.width + 1
            }
        }
        // Invalidating from drawing keeps requesting frames, so this path animates without an
        // animator.
        invalidate()
        canvas.restore()
    }
}
