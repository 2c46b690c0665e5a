/*
 * Paused state for an address with a Reason; two holds are equal only if both fields match.
 */
package ru.bravania.sdk.device.data.model

data class StateOnHold(
        val address: String,
        val reason: Reason
) : ConnectionState() {
    /**
     * Blocking conditions: Bluetooth or location off, missing permissions, or a device that is not
     * HID.
     */
    enum class Reason {
        BLUETOOTH_NOT_ENABLED,
        LOCATION_SERVICES_NOT_ENABLED,
        LOCATION_PERMISSION_NOT_GRANTED,
        BLUETOOTH_PERMISSION_NOT_GRANTED,
        DEVICE_NOT_HID
    }
}
