package com.melrenia.des.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/**
 * dp to px for this context's display, rounded to the nearest pixel: 4 dp on a 3x screen gives 12.
 */
fun Context.dip(value: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).roundToInt()
}

fun Context.dip(value: Int): Int = dip(value.toFloat())

fun View.dip(value: Int): Int = context.dip(value)

fun View.dip(value: Float): Int = context.dip(value)

/**
 * Static form of [Context.dip], for callers that pass the context first.
 */
@JvmName("dipOf")
fun dip(context: Context, value: Int): Int = context.dip(value)

/**
 * sp to px; unlike dip this follows the user's font scale.
 */
fun Context.sp(value: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).roundToInt()
}

fun Context.sp(value: Int): Int = sp(value.toFloat())

fun View?.viewGone() {
    this?.visibility = View.GONE
}

fun View?.viewVisible() {
    this?.visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike [viewGone].
 */
fun View?.viewInVisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * Visible when isShow is true, otherwise gone.
 */
fun View?.viewShow(isShow: Boolean) {
    if (isShow) viewVisible() else viewGone()
}

/**
 * Only VISIBLE counts; INVISIBLE, GONE and a null view give false.
 */
fun View?.isVisiable(): Boolean = this?.visibility == View.VISIBLE

@JvmName("viewGoneOf")
fun viewGone(view: View?) = view.viewGone()

@JvmName("viewVisibleOf")
fun viewVisible(view: View?) = view.viewVisible()

@JvmName("isVisiableOf")
fun isVisiable(view: View?): Boolean = view.isVisiable()
