/*
 * Kinds of hint card; the icon mapping must cover each constant.
 */
package ru.bravania.app.feature.device.settings

enum class ItemDeviceSettingHintType {
    M_PHONE_ACCESS,
}
