/*
 * Singleton default hint payload, meaning the hint carries no extra data.
 */
package ru.bravania.app.feature.device.settings

object ItemDeviceSettingHintNoData : ItemDeviceSettingHintData() {
    override fun toString(): String = "ItemDeviceSettingHintNoData"
}
