package ru.bravania.sdk.device.domain.model

/**
 * Singleton meaning no telemetry, printed by a fixed readable name via toString.
 */
internal object TelemetryEmpty : Telemetry() {
    override fun toString() = "TelemetryEmpty"
}
