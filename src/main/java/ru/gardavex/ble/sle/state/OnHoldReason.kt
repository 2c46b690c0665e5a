/*
 * Lists the causes that SleStateOnHold can carry for pausing an active address.
 */
package ru.gardavex.ble.sle.state

enum class OnHoldReason {
    BLUETOOTH_NOT_ENABLED,
    LOCATION_SERVICES_NOT_ENABLED,
    LOCATION_PERMISSION_NOT_GRANTED,
    BLUETOOTH_PERMISSION_NOT_GRANTED,
    DEVICE_NOT_HID
}
