/*
 * Holds a time of day as an hour and a minute.
 */
package ru.bravania.sdk.settings.domain.model

import java.util.concurrent.TimeUnit

data class Time(
    val hourOfDay: Int,
    val minuteOfHour: Int
) {
    /**
     * Minutes since midnight as a Long, e.g. 13:30 gives 13*60+30 = 810; the inputs are not
     * range-checked.
     */
    val minuteOfDay get() = TimeUnit.HOURS.toMinutes(hourOfDay.toLong()) + minuteOfHour
}
