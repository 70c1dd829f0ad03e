/*
 * Writes and removes events in the device calendar through the CalendarContract content provider.
 * addCalendarEvent first gets a calendar id from checkAndAddCalendarAccount, which reads the first
 * calendar row and, only when none comes back, inserts a local calendar as a sync adapter and
 * reads again. It then inserts one event from the parsed remind time to 23:59:59 that day, with an
 * optional daily recurrence rule and an optional reminder row. deleteCalendarEvent scans every
 * event row and deletes each one whose title matches.
 */
package com.melrenia.des.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import android.text.TextUtils

import com.melrenia.des.common.model.JsCallParamsBean

import date.DateUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 *
 * 日历提醒
 */
object CalendarReminderUtils {
    /**
     * Identity given to the calendar this object creates; addCalendarAccount repeats the account
     * name and type as query parameters on the insert URI.
     */
    private const val CALENDARS_NAME = "boohee"
    private const val CALENDARS_ACCOUNT_NAME = ""
    private const val CALENDARS_ACCOUNT_TYPE = "com.android.boohee"
    private const val CALENDARS_DISPLAY_NAME = ""

    //查询url
    private const val  CALENDER_URL = "content://com.android.calendar/calendars"

    private const val  CALENDER_EVENT_URL = "content://com.android.calendar/events"

      private const val CALENDER_REMINDER_URL  ="content://com.android.calendar/reminders"


    /**
     * 检查是否已经添加了日历账户，如果没有添加先添加一个日历账户再查询
     * @param context
     * @return 获取日历账户的id
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        // A negative id means no calendar row was found, so one is inserted and the lookup runs
        // again. The returned id belongs to whichever row comes first, which need not be the
        // inserted one.
        return checkCalendarAccount(context).takeIf { it >= 0 }
            ?: if (addCalendarAccount(context) >= 0) checkCalendarAccount(context) else -1
    }

    /**
     * 检查是否存在手机中的日历账户
     * @param context
     * @return
     */
    private fun checkCalendarAccount(context: Context): Int {
        // A null cursor returns -1 through the elvis. An empty cursor leaves use, which closes it,
        // and falls through to the final -1.
        context.contentResolver.query(Uri.parse(CALENDER_URL), null, null, null, null)?.use { cursor ->
            if (cursor.count > 0) {
                cursor.moveToFirst()
                return cursor.getInt(cursor.getColumnIndex(""))
            }
        } ?: return -1
        return -1
    }

    /**
     * 添加日历账户
     * @param context
     * @return 如果添加了账户，返回账户id，否则-1
     */
    private fun addCalendarAccount(context: Context): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }

        // The provider accepts inserts into the calendars table only from sync adapters, so
        // CALLER_IS_SYNCADAPTER is sent along with the account name and type.
        val calendarUri = Uri.parse(CALENDER_URL).buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            .build()

        // A null insert result becomes -1; otherwise the new row id is parsed from the returned
        // URI.
        val result = context.contentResolver.insert(calendarUri, value) ?: return -1
        return ContentUris.parseId(result)
    }

    /**
     * 添加日历事件
     * @param context
     * @param params remindTime：提醒时间 remindInterval: 提醒周期
     */
    fun addCalendarEvent(context: Context?, params: JsCallParamsBean?): Int {
        //获取日历提醒事件和时间
        val remindTime: Long = DateUtils.parseToMillis(params?.remindTime, SimpleDateFormat("yyyy-MM-dd HH:mm"))
        // The end time is parsed with the same pattern and reformatted for the UNTIL part of the
        // recurrence rule below.
        val remindEndTime: String? = DateUtils.formatMillis(DateUtils.parseToMillis(params?.remindEndTime, SimpleDateFormat("yyyy-MM-dd HH:mm")), "")
        // Both times are parsed before this check, so a null context still parses them but returns
        // -1 before any provider access.
        context ?: return -1
        //添加日历账户，查询日历账户id，没有账户创建一个
        val calId = checkAndAddCalendarAccount(context)
        if (calId < 0) {
            //获取账户id失败直接返回，添加日历事件失败
            return -1
        }

        //添加日历事件
        val mCalendar = Calendar.getInstance()
        // The event starts at the remind time and ends at 23:59:59 of the same day in the default
        // time zone. For example, 08:30 gives an event from 08:30 to 23:59:59; milliseconds keep
        // the start's value.
        mCalendar.timeInMillis = remindTime
        val start: Long = mCalendar.time.time
        mCalendar[Calendar.HOUR_OF_DAY] = 23
        mCalendar[Calendar.MINUTE] = 59
        mCalendar[Calendar.SECOND] = 59
        val end: Long = mCalendar.time.time

        val event = ContentValues()
        //标题
        event.put(Events.TITLE, params?.remindTitle.getEmpty())
        //描述
        event.put(Events.DESCRIPTION, params?.remindDesc.getEmpty())
        // 插入账户
        event.put(Events.CALENDAR_ID, calId)
        event.put(Events.DTSTART, start)
        event.put(Events.DTEND, end)
        event.put(Events.HAS_ALARM, 1)
        //0不重复 1每天 2两天 3三天
        var rule: String? = null
        // Any value other than 1, 2 or 3 leaves rule null, so no RRULE is stored and the event
        // happens once. A value of 2 repeats the event every second day up to the end time.
        when (params?.remindInterval.toIntOrZero()) {
            1 -> rule = "FREQ=DAILY;UNTIL=$remindEndTime"
            2 -> rule = "FREQ=DAILY;INTERVAL=2;UNTIL=$remindEndTime"
            3 -> rule = "FREQ=DAILY;INTERVAL=3;UNTIL=$remindEndTime"
        }
        rule?.also {
            event.put(Events.RRULE, rule)
        }
        event.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        // If the event insert fails, the method returns -1 and writes no reminder.
        val newEvent = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event) ?: return -1
        //事件提醒的设定
        if (params?.needRemind.toBooleanNonNull()) {
            //事件id
            val id = ContentUris.parseId(newEvent)
            // The reminder is tied to the new event by the id parsed from its URI. It alerts 30 *
            // 60 = 1800 minutes, or 30 hours, before the start.
            val values = ContentValues()
            values.put(Reminders.EVENT_ID, id)
            //提前多久时间
            values.put(Reminders.MINUTES, 30 * 60)
            values.put(Reminders.METHOD, Reminders.METHOD_ALERT)
            // If the reminder insert fails, the method returns -1 even though the event row
            // already exists.
            context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), values) ?: return -1

        }

        // 1 means success; every failure path above returns -1.
        return 1
    }

    /**
     * 删除日历事件
     * @param title
     */
    fun deleteCalendarEvent(context: Context?, title: String) {
        context ?: return
        // All events are queried with no selection, so title matching happens here row by row.
        val eventCursor = context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null) ?: return
        try {
            if (eventCursor.count <= 0) {
                return
            }
            eventCursor.moveToFirst()
            // 遍历所有事件，找到title跟需要查询的title一样的项  
            while (!eventCursor.isAfterLast) {
                val eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"))
                // An empty title never matches. Every row with an equal title is deleted, not just
                // the first one.
                if (!TextUtils.isEmpty(title) && title == eventTitle) {
                    val id = eventCursor.getInt(eventCursor.getColumnIndex(""))//取得id  
                    val deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id.toLong())
                    // The scan stops at the first delete that returns -1; otherwise it continues
                    // to the last row.
                    if (context.contentResolver.delete(deleteUri, null, null) == -1) {
                        return
                    }
                }
                eventCursor.moveToNext()
            }
        } finally {
            // finally closes the cursor on every exit, including the early returns.
            eventCursor.close()
        }
    }

}
