/*
 * Converts between date strings, epoch milliseconds and Date objects with SimpleDateFormat, and
 * compares timestamps by calendar day in the device's default time zone. The top-level extension
 * functions do the work: formatMillis wraps a Long in a Date, and formatDate builds a formatter
 * and hands it to formatWith. The DateUtils object only forwards to these functions for
 * static-style callers.
 */
package date

import android.annotation.SuppressLint
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toLongOrZero
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 字符串转时间戳
 */
fun parseToMillis(time: String?, format: SimpleDateFormat?): Long {
    return try {
        // Null or empty input returns -1, and so does a ParseException. A null format or a null
        // parse result goes to toLongOrZero unconverted.
        if (time.isNullOrEmpty()) -1 else format?.parse(time)?.time.toLongOrZero()
    } catch (e: ParseException) {
        e.printStackTrace()
        -1
    }
}

fun Long.formatMillis(formatPattern: String): String? {
    return Date(this).formatDate(formatPattern)
}

@SuppressLint("SimpleDateFormat")
fun Date.formatDate(formatPattern: String): String? {
    // A new formatter is built on each call with the default locale and time zone.
    return formatWith(SimpleDateFormat(formatPattern))
}

fun Date.formatWith(format: SimpleDateFormat?): String? {
    return format?.format(this)
}

fun Long.isSameDay(otherMills: Long):Boolean {
    val cal = Calendar.getInstance()
    cal.time = Date(this)
    val other = Calendar.getInstance()
    other.time = Date(otherMills)
    // Only year, month and day-of-month are compared, so 23:59 and 00:01 on the next day differ
    // even though they are two minutes apart.
    return cal[Calendar.YEAR] == other[Calendar.YEAR] && cal[Calendar.MONTH] == other[Calendar
            .MONTH] && cal[Calendar.DATE] == other[Calendar.DATE]
}


/**
 * 是否为今天
 */
fun Long.isToday():Boolean {
    val old = this.formatMillis("yyyy-MM-dd")
    val today =  System.currentTimeMillis().formatMillis("yyyy-MM-dd")
    LogUtils.logd("formatAgoStyleForWeChat 1 1 old=$old   today=$today")
    return old==today
}

/**
 * The functions above in static form, for callers that write DateUtils.x(receiver, ...).
 */
object DateUtils {
    fun parseToMillis(time: String?, format: SimpleDateFormat?): Long = date.parseToMillis(time, format)

    fun formatMillis(millis: Long, formatPattern: String): String? = millis.formatMillis(formatPattern)

    fun isSameDay(millis: Long, otherMills: Long): Boolean = millis.isSameDay(otherMills)

    fun isToday(millis: Long): Boolean = millis.isToday()
}
