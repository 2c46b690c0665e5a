package ru.gardavex.ble.sle.model

/**
 * Singleton ExtDevices result for no devices, with a fixed readable name.
 */
object ExtDevicesEmpty : ExtDevices() {
    override fun toString() = "ExtDevicesEmpty"
}
