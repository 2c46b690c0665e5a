package ru.gardavex.ble.sle.model

/**
 * Event carrying the current SleMode of the device at address.
 */
data class EventMode(override val address: String, val mode: SleMode) : Event()
