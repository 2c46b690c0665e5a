/*
 * Maps unit text to TimeUnit by exact, case-sensitive string equality against the private
 * constants below.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

// Accepts both the full and the short unit names; unknown or null input falls back to SECONDS or UNSPECIFIED
fun String?.toTimeUnit(setDefault: Boolean = true): TimeUnit {
    // Each branch returns at once, so only input matching no constant reaches the default; for
    // example "ms" gives MILLIS, while "MS" or "Ms" gives SECONDS.
    when(this) {
        TIME_UNIT_DAYS, TIME_UNIT_DAYS_ALT -> return TimeUnit.DAYS
        TIME_UNIT_HOURS, TIME_UNIT_HOURS_ALT -> return TimeUnit.HOURS
        TIME_UNIT_MINUTES, TIME_UNIT_MINUTES_ALT -> return TimeUnit.MINUTES
        TIME_UNIT_SECONDS, TIME_UNIT_SECONDS_ALT -> return TimeUnit.SECONDS
        TIME_UNIT_MILLIS, TIME_UNIT_MILLIS_ALT -> return TimeUnit.MILLIS
    }
    // With setDefault false, null and unknown text both give UNSPECIFIED, so a caller can tell a
    // missing unit apart from seconds.
    return if (setDefault) TimeUnit.SECONDS else TimeUnit.UNSPECIFIED
}

private const val TIME_UNIT_DAYS = "days"
private const val TIME_UNIT_DAYS_ALT = "d"

private const val TIME_UNIT_HOURS = "hours"
private const val TIME_UNIT_HOURS_ALT = "h"

private const val TIME_UNIT_MINUTES = "minutes"
private const val TIME_UNIT_MINUTES_ALT = "m"

private const val TIME_UNIT_SECONDS = "seconds"
private const val TIME_UNIT_SECONDS_ALT = "s"

private const val TIME_UNIT_MILLIS = "milliseconds"
private const val TIME_UNIT_MILLIS_ALT = "ms"
