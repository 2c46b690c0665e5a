/*
 * Sealed base for day entries; every subclass must provide a position and a checked flag.
 */
package ru.bravania.sdk.alarmwidget.domain.model

sealed class DayItem {
    abstract val position: Int
    abstract val checked: Boolean
}
