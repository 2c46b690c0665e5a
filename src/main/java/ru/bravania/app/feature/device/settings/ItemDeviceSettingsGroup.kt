/*
 * Four ordered groups with no data, ordinals zero to three.
 */
package ru.bravania.app.feature.device.settings

enum class ItemDeviceSettingsGroup {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
