package ru.bravania.app.feature.alarmsettings.model

/**
 * Ties one day name to its own enabled flag; equality compares both fields.
 */
data class ItemAlarmDay(
    val dayName: ItemAlarmDayName,
    val enabled: Boolean,
) {
    companion object {
        /**
         * All seven days, Monday first, each with the same enabled flag.
         */
        fun allByDefault(enabled: Boolean): List<ItemAlarmDay> =
            ItemAlarmDayName.entries.map { dayName -> ItemAlarmDay(dayName, enabled) }
    }
}
