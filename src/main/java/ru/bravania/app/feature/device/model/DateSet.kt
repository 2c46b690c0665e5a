/*
 * Holds a year, month and day and turns them into a Date. toDate takes the calendar from
 * DateUtil.getMidnightCalendar and overwrites its year, month and day fields. equals and hashCode
 * compare the same three fields in the same order.
 */
package ru.bravania.app.feature.device.model

import java.util.Date
import ru.bravania.app.feature.device.utils.DateUtil

data class DateSet(
    var year: Int = 0,
    var monthOfYear: Int = 0,
    var dayOfMonth: Int = 0
) {
    internal fun toDate(): Date {
        // Calendar.set treats the month as zero-based, so monthOfYear 0 means January.
        return DateUtil.getMidnightCalendar().run {
            set(year, monthOfYear, dayOfMonth)
            time
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (javaClass != other?.javaClass)
            return false

        other as DateSet

        if (year != other.year)
            return false
        if (monthOfYear != other.monthOfYear)
            return false
        if (dayOfMonth != other.dayOfMonth)
            return false

        return true
    }

    /**
     * Combines the fields with multiplier 31. Year 1, month 2 and day 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + monthOfYear
        result = 31 * result + dayOfMonth
        return result
    }

    override fun toString(): String {
        return "DateSet(year=$year, monthOfYear=$monthOfYear, dayOfMonth=$dayOfMonth)"
    }
}
