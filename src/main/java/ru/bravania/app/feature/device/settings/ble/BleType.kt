/*
 * Enumerates the BLE variants V5 and V6, plus UNDEFINED.
 */
package ru.bravania.app.feature.device.settings.ble

enum class BleType {
    V5,
    V6,
    UNDEFINED
}
