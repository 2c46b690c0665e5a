package ru.bravania.app.util

import java.util.Calendar
import java.util.Date

/**
 * Calendar comparisons of dates in the default time zone.
 */
object DateUtil {

    fun isSameDay(first: Date, second: Date): Boolean {
        val a = first.toCalendar()
        val b = second.toCalendar()
        return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
    }

    fun isSameYear(first: Date, second: Date): Boolean =
        first.toCalendar()[Calendar.YEAR] == second.toCalendar()[Calendar.YEAR]

    /**
     * True when date falls in the current year.
     */
    fun isSameYear(date: Date): Boolean = isSameYear(date, Date())

    fun isToday(date: Date): Boolean = isSameDay(date, Date())

    fun isYesterday(date: Date): Boolean {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return isSameDay(date, yesterday.time)
    }

    private fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }
}
