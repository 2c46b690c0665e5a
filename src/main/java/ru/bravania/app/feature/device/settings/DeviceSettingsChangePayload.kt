/*
 * Sealed change payload type with a data-free None case.
 */
package ru.bravania.app.feature.device.settings

sealed class DeviceSettingsChangePayload {
    object None : DeviceSettingsChangePayload()
}
