/*
 * Date helpers for the device feature. getMidnightCalendar builds a new Calendar on each call, so
 * a caller may change the result without affecting other callers.
 */
package ru.bravania.app.feature.device.utils

import java.util.Calendar

private const val MS = 1000
private const val INVERSE_MONTH_COUNT = -11

object DateUtil {

    /**
     * Today at 00:00:00.000 in the default time zone.
     */
    fun getMidnightCalendar(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
