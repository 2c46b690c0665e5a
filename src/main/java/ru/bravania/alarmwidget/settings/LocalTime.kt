/*
 * Hour and minute kept as display texts, so equality compares the exact strings.
 */
package ru.bravania.alarmwidget.settings

data class LocalTime(
    val hour: String,
    val minute: String,
)
