package ru.gardavex.ble.sle.model

/**
 * Event carrying car data reported by the device at address.
 */
data class EventCarData(override val address: String, val status: SleCarData) : Event()
