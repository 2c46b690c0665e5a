/*
 * Holds a picked calendar day as three separate numbers and turns it into a Date through a
 * midnight calendar from DateUtil.
 */
package ru.bravania.app.feature.device.history

import java.util.Date
import ru.bravania.sdk.common.util.DateUtil

data class DateSet(
    var year: Int = 0,
    var monthOfYear: Int = 0,
    var dayOfMonth: Int = 0
) {
    /**
     * The three numbers go straight to Calendar.set, which counts months from 0, so monthOfYear 0
     * is January. That call leaves the time-of-day fields alone, so the result keeps the
     * calendar's time.
     */
    internal fun toDate(): Date {
        return DateUtil.getMidnightCalendar()
            .apply {
                set(year, monthOfYear, dayOfMonth)
            }.time
    }

    /**
     * Two DateSets are equal only when year, month and day all match, and hashCode uses the same
     * three fields, so equal days hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateSet

        if (year != other.year) return false
        if (monthOfYear != other.monthOfYear) return false
        return dayOfMonth == other.dayOfMonth
    }

    override fun hashCode(): Int {
        var result = year
        result = 31 * result + monthOfYear
        result = 31 * result + dayOfMonth
        return result
    }
}
