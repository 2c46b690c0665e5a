/*
 * Alarm with a time, repeat days and an on flag; equality compares all three.
 */
package ru.bravania.sdk.settings.domain.model

data class Alarm(
    val time: Time,
    val daysOfWeek: List<DayOfWeek>,
    val enabled: Boolean,
)
