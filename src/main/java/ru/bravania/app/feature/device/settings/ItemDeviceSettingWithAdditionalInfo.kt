/*
 * Typed settings row that also carries an extra info string.
 */
package ru.bravania.app.feature.device.settings

data class ItemDeviceSettingWithAdditionalInfo(
    override val type: ItemSettingType,
    val additionalInfo: String
) : ItemDeviceSettingImpl()
