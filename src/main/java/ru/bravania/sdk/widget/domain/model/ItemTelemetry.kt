/*
 * One telemetry reading, made of its types list, its value, an icon URL and a critical flag.
 */
package ru.bravania.sdk.widget.domain.model

data class ItemTelemetry(
    val types: List<ItemTelemetryType>,
    val value: TelemetryValue,
    val iconUrl: String,
    val critical: Boolean
)
