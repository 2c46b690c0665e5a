package ru.bravania.app.util

import java.util.Date
import ru.bravania.sdk.common.util.DateUtil

/**
 * A calendar date without time. monthOfYear is zero-based, as Calendar.MONTH is (0 is January).
 */
data class DateSet(
    var year: Int = 0,
    var monthOfYear: Int = 0,
    var dayOfMonth: Int = 0,
) {
    /**
     * Midnight (local time) of this date. Calendar.set rolls overflowing fields, so day 32 of
     * month 0 gives 1 February.
     */
    fun toDate(): Date {
        return DateUtil.getMidnightCalendar()
            .apply {
                set(year, monthOfYear, dayOfMonth)
            }.time
    }
}
