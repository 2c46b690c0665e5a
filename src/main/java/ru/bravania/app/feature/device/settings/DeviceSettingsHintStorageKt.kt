/*
 * Builds preference keys such as hidden_42_M_PHONE_ACCESS for device 42 and hint type
 * M_PHONE_ACCESS.
 */
package ru.bravania.app.feature.device.settings

internal const val PREFS_NAME = "DeviceSettingsHintStorage"

private const val KEY_HINT_HIDDEN = "hidden"

internal fun hintHiddenKey(deviceId: Long, type: ItemDeviceSettingHintType): String {
    return "${KEY_HINT_HIDDEN}_${deviceId}_${type.name}"
}
