/*
 * One hint card: its kind, plus a payload that defaults to no data.
 */
package ru.bravania.app.feature.device.settings

data class ItemDeviceSettingHint(
    val type: ItemDeviceSettingHintType,
    val data: ItemDeviceSettingHintData = ItemDeviceSettingHintNoData
)
