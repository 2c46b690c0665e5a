package ru.bravania.app.feature.alarmsettings.model

/**
 * Ties one day name to its own enabled flag; equality compares both fields.
 */
data class ItemAlarmDay(
    val dayName: ItemAlarmDayName,
    val enabled: Boolean,
)
