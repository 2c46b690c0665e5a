/*
 * Declares a sealed change payload for BLE settings with a stateless None case.
 */
package ru.bravania.app.feature.device.settings.ble

sealed class BleSettingsChangePayload {
    object None : BleSettingsChangePayload()
}
