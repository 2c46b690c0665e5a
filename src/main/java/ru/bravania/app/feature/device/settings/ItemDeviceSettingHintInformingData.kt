/*
 * Hint payload that wraps InformingComposedData for display within a hint.
 */
package ru.bravania.app.feature.device.settings

import ru.bravania.app.informing.InformingComposedData

data class ItemDeviceSettingHintInformingData(
    val data: InformingComposedData
) : ItemDeviceSettingHintData()
