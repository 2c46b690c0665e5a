package ru.bravania.app.wearengine.model

/**
 * Typed telemetry entry; optional defaults to an empty string, never null.
 */
data class Telemetry(
    val type: TelemetryItemType,
    val text: String,
    val optional: String = ""
)
