/*
 * Typed settings row carrying its own title string.
 */
package ru.bravania.app.feature.device.settings

data class ItemDeviceSettingWithTitle(
    override val type: ItemSettingType,
    val title: String
) : ItemDeviceSettingImpl()
