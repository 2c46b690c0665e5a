/*
 * Holds telemetry as plain strings, with optional text defaulting to empty.
 */
package ru.bravania.app.wearengine.model

data class TelemetryItem(
    val type: String,
    val text: String,
    val optional: String = ""
)
