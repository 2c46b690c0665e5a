/*
 * A telemetry item with one fixed text: currentValue defaults to firstText, and the other fields
 * default to empty.
 */
package ru.bravania.app.feature.device.control.item

data class ItemTelemetryImmutable(
    override val type: ItemTelemetryType,
    override val firstText: String,
    override val cmdKey: String = "",
    override val iconPath: String = "",
    override val currentValue: String = firstText,
    override val timestamp: String = ""
) : ItemTelemetryImpl()
