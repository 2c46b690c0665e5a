/*
 * Holds telemetry items split into a visible list and a hidden list.
 */
package ru.bravania.app.feature.device.control.item

data class ItemAvailableTelemetry(
    val visible: List<ItemTelemetryImpl>,
    val hidden: List<ItemTelemetryImpl>
)
