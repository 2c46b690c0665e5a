package ru.bravania.sdk.device.domain.model

/**
 * Singleton for absent linked device data, distinct from an empty list inside LinkDevicesImpl.
 */
object LinkDevicesEmpty : LinkDevices() {
    override fun toString(): String {
        return "LinkDevicesEmpty"
    }
}
