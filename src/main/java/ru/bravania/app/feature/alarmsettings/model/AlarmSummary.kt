/*
 * Pair of display strings for an alarm's time and its days.
 */
package ru.bravania.app.feature.alarmsettings.model

data class AlarmSummary(
        val time: String,
        val days: String
)
