package ru.bravania.app.feature.parkingpay

import java.text.DateFormat
import java.util.Date

/**
 * Provides [DateFormat] instances for all date/time labels in parking-related UI.
 */
interface ParkingPayDateFormatProvider {
    val timeFormat: DateFormat
    val currentYearDateFormat: DateFormat
    val timeDayMonthFormat: DateFormat
    val dateFormat: DateFormat

    /**
     * Picks the label format from how far apart `from` and `to` fall: same day, same year, or
     * otherwise.
     */
    fun getDateFormat(from: Date, to: Date): DateFormat
}
