/*
 * Date checks against the current moment in the device's default time zone and calendar, each
 * building fresh Calendar instances per call.
 */
package ru.bravania.app.wearengine.utils

import java.util.Calendar
import java.util.Date

object DateUtil {
    /**
     * True when the date falls on the same calendar year and day of year as now.
     */
    fun isToday(date: Date): Boolean {
        val today = Calendar.getInstance()
        val time = Calendar.getInstance()
        time.time = date
        return today[Calendar.YEAR] == time[Calendar.YEAR]
                && today[Calendar.DAY_OF_YEAR] == time[Calendar.DAY_OF_YEAR]
    }

    fun isSameYear(date: Date): Boolean {
        val current = Calendar.getInstance()
        val currentYear = current[Calendar.YEAR]
        // Same instance as current, so currentYear must be read before the date overwrites it.
        val calendar = current
        calendar.time = date
        return currentYear == calendar[Calendar.YEAR]
    }
}
