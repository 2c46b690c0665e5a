/*
 * Base class for every typed settings row; it derives the row's display group from its type, so
 * subclasses only supply that type.
 */
package ru.bravania.app.feature.device.settings

sealed class ItemDeviceSettingImpl : ItemDeviceSetting() {

    abstract val type: ItemSettingType

    /**
     * Computed on each access, not stored; the exhaustive when means a new ItemSettingType must be
     * given a group here before it compiles. Example: PARKING_PAY lands in FIRST beside DEVICE,
     * while HINT is alone in FOURTH.
     */
    val group: ItemDeviceSettingsGroup get() = when (type) {
        ItemSettingType.DEVICE -> ItemDeviceSettingsGroup.FIRST
        ItemSettingType.REMINDERS -> ItemDeviceSettingsGroup.FIRST
        ItemSettingType.PARKING_PAY -> ItemDeviceSettingsGroup.FIRST
        ItemSettingType.AUTO_START -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.SENSORS -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.NOTIFICATIONS -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.BLE -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.XML_SETTINGS -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.VISION_SETTINGS -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.SHARING -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.REED -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.PERSONALIZATION -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.SMART_COMFORT -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.GEOFENCES -> ItemDeviceSettingsGroup.SECOND
        ItemSettingType.DIAGNOSTICS -> ItemDeviceSettingsGroup.THIRD
        ItemSettingType.HINT -> ItemDeviceSettingsGroup.FOURTH
    }
}
