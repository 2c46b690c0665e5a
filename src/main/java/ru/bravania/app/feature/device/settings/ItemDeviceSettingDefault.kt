/*
 * Plain typed settings row; its unread indicator is off unless requested.
 */
package ru.bravania.app.feature.device.settings

data class ItemDeviceSettingDefault(
    override val type: ItemSettingType,
    val unreadVisible: Boolean = false
) : ItemDeviceSettingImpl()
