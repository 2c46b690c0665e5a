/*
 * Singleton placeholder item with no settings type, and therefore no group.
 */
package ru.bravania.app.feature.device.settings

object ItemDeviceSettingEmpty : ItemDeviceSetting() {
    override fun toString(): String = "ItemDeviceSettingEmpty"
}
