/*
 * Supplies the date and time patterns for parking labels. Each `SimpleDateFormat` is built lazily
 * and then reused. `getDateFormat` picks the shortest pattern that still identifies a range,
 * judged against the current date.
 */
package ru.bravania.app.feature.parkingpay

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.bravania.app.util.DateUtil

class ParkingPayDateFormatProviderImpl : ParkingPayDateFormatProvider {
    /**
     * The default locale is read once, on first use, so any later locale change does not affect
     * formats that were already built.
     */
    private val locale by lazy { Locale.getDefault() }

    override val timeFormat by lazy {
        SimpleDateFormat("HH:mm", locale)
    }
    override val currentYearDateFormat by lazy {
        SimpleDateFormat("dd MMM, HH:mm", locale)
    }
    override val dateFormat by lazy {
        SimpleDateFormat("dd MMM yyyy, HH:mm", locale)
    }

    override val timeDayMonthFormat: DateFormat by lazy {
        SimpleDateFormat("HH:mm, dd MMM", locale)
    }

    override fun getDateFormat(from: Date, to: Date): DateFormat {
        // The result depends on the clock: the same range gets its year dropped only while both
        // ends fall in the current year.
        val now = Date()
        val isSameYear = DateUtil.isSameYear(from, now) && DateUtil.isSameYear(to, now)
        val isSameDay = DateUtil.isSameDay(from, to) && DateUtil.isSameDay(from, to)
        // Same day gives time only, and the current year adds day and month. For example, 5 Mar to 6 Mar
        // 14:00 gives "06 Mar, 14:00".
        return when {
            isSameYear && isSameDay -> timeFormat
            isSameYear -> currentYearDateFormat
            else -> dateFormat
        }
    }
}
