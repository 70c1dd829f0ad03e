package com.melrenia.des.utils

import android.content.Context
import com.bumptech.glide.Glide
import java.math.BigDecimal
import java.math.RoundingMode

object ImageLoadUtil {
    /**
     * A unique transaction id for a WeChat request, prefixed with type when given.
     */
    fun buildTransaction(type: String?): String =
        if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()

    /**
     * Clears Glide's memory cache now and its disk cache on a background thread. Must be called on
     * the main thread.
     */
    fun clean(context: Context) {
        val glide = Glide.get(context.applicationContext)
        glide.clearMemory()
        Thread { glide.clearDiskCache() }.start()
    }

    /**
     * A byte count as text with two decimals in the largest fitting unit: 1536 gives "1.50KB";
     * under 1 KB gives "0KB".
     */
    fun getFormatSize(size: Long): String {
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = BigDecimal(size).divide(BigDecimal(1024))
        if (value < BigDecimal.ONE) return "0KB"
        var unit = 0
        while (value >= BigDecimal(1024) && unit < units.size - 1) {
            value = value.divide(BigDecimal(1024))
            unit++
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit]
    }
}
