/*
 * Holds one alarm: hour and minute as strings, its day entries and an enabled flag.
 */
package ru.bravania.sdk.alarmwidget.domain.model

data class AlarmItem(
    val hours: String,
    val minutes: String,
    val days: List<DayItem>,
    val enabled: Boolean
)
