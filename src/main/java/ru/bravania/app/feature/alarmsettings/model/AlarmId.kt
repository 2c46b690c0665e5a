/*
 * Identifies an alarm by hour, minute and weekday mask; equality compares all three.
 */
package ru.bravania.app.feature.alarmsettings.model

data class AlarmId(
        val hour: Int,
        val minute: Int,
        val days: Int = 0
)
