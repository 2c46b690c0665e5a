package ru.bravania.app.feature.device.settings.reed

/**
 * Equality and hashing depend on the reed number alone.
 */
data class ReedAlarmIndicator(val number: Int)
