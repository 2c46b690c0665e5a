/*
 * Holds one alarm's time, weekday flags and switches; edit mode defaults off.
 */
package ru.bravania.app.feature.alarmsettings.model

data class AlarmState(
    val id: Int,
    val time: AlarmTime,
    val days: List<ItemAlarmDay>,
    val enabled: Boolean,
    val inEditMode: Boolean = false,
)
