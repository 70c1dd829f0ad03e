package com.melrenia.des.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/**
 * A corner radius larger than any view; GradientDrawable clamps it to half the shorter side, which
 * gives a pill whatever the view's size.
 */
private const val PILL_RADIUS = 10000f

/**
 * The app's default button gradient, left to right.
 */
private val defaultGradColors = intArrayOf(Color.parseColor("#7591FF"), Color.parseColor("#6685FF"))

/**
 * Replaces the alpha of this colour: Color.BLACK.withAlpha(127) is half-opaque black.
 */
fun Int.withAlpha(alpha: Int): Int = (this and 0x00FFFFFF) or ((alpha and 0xFF) shl 24)

/**
 * Fills the view with one colour. isCircle and circle draw an oval; isRound, isPxStrokeW and focus
 * round the ends fully; otherwise radius (px) rounds every corner. isPxStrokeW adds a 1 px border in
 * the same colour, and focus dims the fill while the view is pressed.
 */
fun View.toSolidColor(
    solidColor: Int,
    radius: Int = 0,
    isCircle: Boolean = false,
    circle: Boolean = false,
    isPxStrokeW: Boolean = false,
    isRound: Boolean = false,
    focus: Boolean = false
) {
    val shape = {
        GradientDrawable().apply {
            if (isCircle || circle) {
                shape = GradientDrawable.OVAL
            } else {
                cornerRadius = if (isRound || isPxStrokeW || focus) PILL_RADIUS else radius.toFloat()
            }
            if (isPxStrokeW) setStroke(1, solidColor)
        }
    }
    val normal = shape().apply { setColor(solidColor) }
    background = if (focus) {
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), shape().apply { setColor(solidColor.withAlpha(0xB3)) })
            addState(intArrayOf(), normal)
        }
    } else normal
}

/**
 * Static form of [View.toSolidColor] with the view first.
 */
@JvmName("toSolidColorOf")
fun toSolidColor(view: View, solidColor: Int, radius: Int = 0) = view.toSolidColor(solidColor, radius)

/**
 * Fills the view with color and rounds it by radius (px). A non-zero strokeColor adds a 1 dp border in
 * that colour, 2 dp when strokeWidth is set. isRound rounds the ends fully, isCircle draws an oval,
 * isBottom rounds only the bottom corners (radius, or 8 dp when none is given) and isCustom rounds
 * every corner by 4 dp.
 */
fun View.solidColor(
    color: Int,
    radius: Int = 0,
    strokeColor: Int = 0,
    isRound: Boolean = false,
    strokeWidth: Boolean = false,
    isBottom: Boolean = false,
    isCircle: Boolean = false,
    isCustom: Boolean = false
) {
    background = GradientDrawable().apply {
        setColor(color)
        when {
            isCircle -> shape = GradientDrawable.OVAL
            isRound -> cornerRadius = PILL_RADIUS
            isBottom -> {
                val r = (if (radius > 0) radius else dip(8)).toFloat()
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            }
            isCustom -> cornerRadius = dip(4).toFloat()
            else -> cornerRadius = radius.toFloat()
        }
        if (strokeColor != 0 || strokeWidth) {
            setStroke(dip(if (strokeWidth) 2 else 1), if (strokeColor != 0) strokeColor else color)
        }
    }
}

/**
 * Fills the view with color and rounds each corner on its own, clockwise from the top left (px). A
 * positive strokeWidth (px) draws a border in strokeColor.
 */
fun View.cornerColor(
    color: Int,
    leftTop: Int = 0,
    rightTop: Int = 0,
    rightBottom: Int = 0,
    leftBottom: Int = 0,
    strokeWidth: Int = 0,
    strokeColor: Int = 0
) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = radii(leftTop, rightTop, rightBottom, leftBottom)
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }
}

/**
 * Static form of [View.cornerColor] with the view first.
 */
@JvmName("cornerColorOf")
fun cornerColor(
    view: View,
    color: Int,
    leftTop: Int = 0,
    rightTop: Int = 0,
    rightBottom: Int = 0,
    leftBottom: Int = 0,
    strokeWidth: Int = 0,
    strokeColor: Int = 0
) = view.cornerColor(color, leftTop, rightTop, rightBottom, leftBottom, strokeWidth, strokeColor)

/**
 * The default button background: the app's blue gradient with fully rounded ends, or with radius
 * (px) when given. isOval draws an oval; isBorder draws only a 1 dp outline in the gradient's first
 * colour, for a button that is not active yet.
 */
fun View.defaultGradBg(radius: Int? = null, isOval: Boolean = false, isBorder: Boolean = false) {
    background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, defaultGradColors).apply {
        if (isOval) shape = GradientDrawable.OVAL else cornerRadius = radius?.toFloat() ?: PILL_RADIUS
        if (isBorder) {
            colors = null
            setColor(Color.TRANSPARENT)
            setStroke(dip(1), defaultGradColors[0])
        }
    }
}

/**
 * Static form of [View.defaultGradBg] with the view first.
 */
@JvmName("defaultGradBgOf")
fun defaultGradBg(view: View, radius: Int? = null, isOval: Boolean = false, isBorder: Boolean = false) =
    view.defaultGradBg(radius, isOval, isBorder)

/**
 * A linear gradient from start to end (through center when given). angle follows the drawable XML
 * convention: 0 is left to right, 90 bottom to top, 180 right to left, 270 top to bottom. The four
 * radii (px) are the top-left, top-right, bottom-right and bottom-left corners.
 */
fun View.gradient(
    start: Int,
    end: Int,
    angle: Int = 0,
    center: Int? = null,
    startR: Int = 0,
    endR: Int = 0,
    endB: Int = 0,
    startB: Int = 0
) {
    val orientation = when (((angle % 360) + 360) % 360) {
        90 -> GradientDrawable.Orientation.BOTTOM_TOP
        180 -> GradientDrawable.Orientation.RIGHT_LEFT
        270 -> GradientDrawable.Orientation.TOP_BOTTOM
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
    val colors = if (center != null) intArrayOf(start, center, end) else intArrayOf(start, end)
    background = GradientDrawable(orientation, colors).apply {
        cornerRadii = radii(startR, endR, endB, startB)
    }
}

/**
 * A solid oval in color, e.g. a dot before a list line.
 */
fun View.oval(color: Int) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }
}

private fun radii(leftTop: Int, rightTop: Int, rightBottom: Int, leftBottom: Int): FloatArray {
    val lt = leftTop.toFloat()
    val rt = rightTop.toFloat()
    val rb = rightBottom.toFloat()
    val lb = leftBottom.toFloat()
    return floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
}
