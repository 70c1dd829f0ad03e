package com.melrenia.des.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    const val FORMAT_HM = "HH:mm"

    /**
     * The server's date-time text, e.g. "2024-05-01 08:30:00".
     */
    const val datePattern = "yyyy-MM-dd HH:mm:ss"

    /**
     * Milliseconds as a play time: "mm:ss", or "HH:mm:ss" from one hour on. 65000 gives "01:05";
     * negative values count as 0.
     */
    fun calculatTime(millis: Long): String {
        val seconds = (if (millis < 0) 0 else millis) / 1000
        val hours = seconds / 3600
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    /**
     * The same time of day, days calendar days after timestamp.
     */
    fun nextDay(timestamp: Long, days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.timeInMillis
    }

    /**
     * Parses text by pattern in the default time zone; null when text is empty or does not match.
     */
    fun str2Date(text: String?, pattern: String): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    fun date2Str(date: Date?, pattern: String): String? {
        return date?.let { SimpleDateFormat(pattern, Locale.US).format(it) }
    }

    /**
     * Reads a date parsed from GMT text as if local: shifts it by the default time zone's offset at
     * that moment, so "08:00" GMT becomes "16:00" in UTC+8.
     */
    fun convertGMT2Local(date: Date?): Date? {
        return date?.let { Date(it.time + TimeZone.getDefault().getOffset(it.time)) }
    }
}
