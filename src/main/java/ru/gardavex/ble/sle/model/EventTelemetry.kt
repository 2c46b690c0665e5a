package ru.gardavex.ble.sle.model

/**
 * Event carrying telemetry reported by the device at address.
 */
data class EventTelemetry(override val address: String, val telemetry: SleTelemetry) : Event()
