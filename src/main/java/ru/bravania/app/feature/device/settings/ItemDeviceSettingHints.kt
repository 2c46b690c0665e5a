/*
 * Row holding a list of hint cards under one settings type.
 */
package ru.bravania.app.feature.device.settings

data class ItemDeviceSettingHints(
    override val type: ItemSettingType,
    val hints: List<ItemDeviceSettingHint>
) : ItemDeviceSettingImpl()
