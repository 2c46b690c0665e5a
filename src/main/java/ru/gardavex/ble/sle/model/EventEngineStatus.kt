package ru.gardavex.ble.sle.model

/**
 * Event carrying the engine status of the device at address.
 */
data class EventEngineStatus(override val address: String, val status: SleEngineStatus) : Event()
