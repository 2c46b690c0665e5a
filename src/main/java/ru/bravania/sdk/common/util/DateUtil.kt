package ru.bravania.sdk.common.util

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A year and eleven months back is the first month of a twelve-month range ending this month.
 */
private const val INVERSE_MONTH_COUNT = -11
private const val MS = 1000

/**
 * Calendar helpers in the device's time zone. Midnight is 00:00:00.000 of a day.
 */
object DateUtil {

    @JvmStatic
    fun isSameDay(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance().apply { time = date1 }
        val calendar2 = Calendar.getInstance().apply { time = date2 }
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Time from one date to the other in the given unit, truncated; negative when to is earlier.
     */
    @JvmStatic
    fun diff(from: Date, to: Date, unit: TimeUnit): Long = unit.convert(to.time - from.time, TimeUnit.MILLISECONDS)

    @JvmStatic
    fun isSameYear(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance().apply { time = date1 }
        val calendar2 = Calendar.getInstance().apply { time = date2 }
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
    }

    /**
     * Whether the date falls in the current year.
     */
    @JvmStatic
    fun isSameYear(date: Date): Boolean = isSameYear(date, Date())

    @JvmStatic
    fun isToday(date: Date): Boolean = isSameDay(date, Date())

    @JvmStatic
    fun isYesterday(date: Date): Boolean =
        isSameDay(date, getMidnightCalendar().apply { add(Calendar.DAY_OF_MONTH, -1) }.time)

    /**
     * Today's midnight, the moment the current day began.
     */
    @JvmStatic
    fun getMidnightCalendar(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    @JvmStatic
    fun midnight(): Date = getMidnightCalendar().time

    /**
     * Midnight of the given day; month counts from 0, as in Calendar.
     */
    @JvmStatic
    fun midnight(year: Int, month: Int, day: Int): Date = getMidnightCalendar().apply {
        set(year, month, day)
    }.time

    @JvmStatic
    fun tomorrowMidnight(): Date = getMidnightCalendar().apply { add(Calendar.DAY_OF_MONTH, 1) }.time

    /**
     * The last second of today, 23:59:59.
     */
    @JvmStatic
    fun secondBeforeTomorrowMidnight(): Date = Date(tomorrowMidnight().time - MS)

    /**
     * Midnight of the first day of the month eleven months back, so that with the current month
     * the range holds twelve months.
     */
    @JvmStatic
    fun lastYearNextMonthMidnight(): Date = getMidnightCalendar().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, INVERSE_MONTH_COUNT)
    }.time
}
