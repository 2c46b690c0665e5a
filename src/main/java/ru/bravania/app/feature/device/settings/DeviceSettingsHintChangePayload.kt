/*
 * Declares the change payloads for hint rows, and None is the only one.
 */
package ru.bravania.app.feature.device.settings

sealed class DeviceSettingsHintChangePayload {
    object None : DeviceSettingsHintChangePayload()
}
