package com.melrenia.des.utils

import android.content.Context

object DensityUtil {
    /**
     * Width of the display in pixels, as the app's resources see it.
     */
    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
