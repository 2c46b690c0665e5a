/*
 * Sealed base for telemetry entries that show a currentValue; subclasses keep firstText hidden
 * behind protected.
 */
package ru.bravania.app.feature.device.control.item

sealed class ItemEditableTelemetry {
    abstract val type: ItemTelemetryType
    protected abstract val firstText: String
    abstract val iconPath: String

    abstract val currentValue: String
}
