package ru.gardavex.ble.sle.model

/**
 * Event carrying a SleDeviceState for the device at address.
 */
data class EventCurState2(override val address: String, val status: SleDeviceState) : Event()
