/*
 * Shared properties for concrete telemetry items; firstText stays protected in overrides, so
 * outside callers read currentValue.
 */
package ru.bravania.app.feature.device.control.item

sealed class ItemTelemetryImpl : ItemTelemetry() {

    abstract val type: ItemTelemetryType
    protected abstract val firstText: String
    abstract val cmdKey: String
    abstract val iconPath: String
    abstract val currentValue: String
    abstract val timestamp: String
}
