package ru.bravania.sdk.device.domain.model

/**
 * Singleton for a missing linked device, printing its name from toString.
 */
object LinkDeviceEmpty : LinkDevice() {
    override fun toString(): String {
        return "LinkDeviceEmpty"
    }
}
