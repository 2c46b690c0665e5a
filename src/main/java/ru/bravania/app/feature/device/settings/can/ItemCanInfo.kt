/*
 * Sealed base for CAN readings, each exposing an integer value and a date string.
 */
package ru.bravania.app.feature.device.settings.can

sealed class ItemCanInfo {
    abstract val value: Int
    abstract val date: String
}
