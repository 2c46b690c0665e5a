/*
 * A telemetry entry with one fixed text; currentValue copies firstText and is left out of equals
 * and hashCode.
 */
package ru.bravania.app.feature.device.control.item

data class ItemEditableTelemetryImmutable(
    override val type: ItemTelemetryType,
    override val firstText: String,
    override val iconPath: String = ""
) : ItemEditableTelemetry() {
    override val currentValue: String = firstText
}
