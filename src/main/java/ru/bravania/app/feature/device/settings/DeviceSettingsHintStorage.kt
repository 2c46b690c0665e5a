/*
 * Contract for reading and writing whether a hint of a given type is hidden for one device.
 */
package ru.bravania.app.feature.device.settings

interface DeviceSettingsHintStorage {

    fun isHintHidden(
        deviceId: Long,
        type: ItemDeviceSettingHintType
    ): Boolean

    fun setHintHidden(
        deviceId: Long,
        type: ItemDeviceSettingHintType,
        hidden: Boolean
    )
}
