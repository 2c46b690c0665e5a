/*
 * Provides file-level constants and helpers for the device settings view model. The helpers turn
 * informing data into hint items, detect a device that is its own vision, and create the ordered
 * map of settings sections.
 */
package ru.bravania.app.feature.device.settings

import ru.bravania.app.informing.InformingComposedData
import ru.bravania.app.informing.InformingType
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.VisionImpl

private const val TAG = "DeviceSettingsViewModel"

private const val NULL: Long = -1

private const val NO_ERROR_COUNT = 0

private const val ID_STATUS: Int = 1
private const val ID_DEVICE: Int = 2
private const val ID_INFORMING: Int = 3

private const val ID_GET_OBD: Int = 4
private const val ID_GET_PARKING_PAY: Int = 5
private const val ID_GET_USERS_ROLES: Int = 6
private const val ID_UNREAD_REMINDERS: Int = 7

/**
 * Keeps only M_PHONE_ACCESS_INFO entries, each becoming an M_PHONE_ACCESS hint that wraps the
 * original entry. mapNotNull drops every other type, so empty or unmatched input yields an empty
 * list.
 */
internal fun List<InformingComposedData>.mapToView(): List<ItemDeviceSettingHint> {
    return mapNotNull { item ->
        when (item.type) {
            InformingType.M_PHONE_ACCESS_INFO -> {
                ItemDeviceSettingHint(
                    type = ItemDeviceSettingHintType.M_PHONE_ACCESS,
                    data = ItemDeviceSettingHintInformingData(item)
                )
            }
            else -> null
        }
    }
}

// A device is a standalone vision when its attached vision points back to the device itself
internal fun Device.isStandaloneVision(): Boolean {
    // Copied into a local so the smart cast to VisionImpl holds when visionId is read.
    val vision = this.vision
    // Example: device id 7 with a VisionImpl whose visionId is 7 counts as standalone; visionId 8,
    // or any other vision class, does not.
    return vision is VisionImpl && id == vision.visionId
}

/**
 * The insertion order fixes the section order, with HINT first and DIAGNOSTICS last. Every slot
 * starts as ItemDeviceSettingEmpty, so later puts replace values in LinkedHashMap without changing
 * that order.
 */
internal fun createOrderedDeviceSettingsMap(): LinkedHashMap<ItemSettingType, ItemDeviceSetting> {
    return linkedMapOf(
        ItemSettingType.HINT to ItemDeviceSettingEmpty,
        ItemSettingType.DEVICE to ItemDeviceSettingEmpty,
        ItemSettingType.REMINDERS to ItemDeviceSettingEmpty,
        ItemSettingType.PARKING_PAY to ItemDeviceSettingEmpty,
        ItemSettingType.AUTO_START to ItemDeviceSettingEmpty,
        ItemSettingType.SENSORS to ItemDeviceSettingEmpty,
        ItemSettingType.NOTIFICATIONS to ItemDeviceSettingEmpty,
        ItemSettingType.BLE to ItemDeviceSettingEmpty,
        ItemSettingType.XML_SETTINGS to ItemDeviceSettingEmpty,
        ItemSettingType.VISION_SETTINGS to ItemDeviceSettingEmpty,
        ItemSettingType.SHARING to ItemDeviceSettingEmpty,
        ItemSettingType.REED to ItemDeviceSettingEmpty,
        ItemSettingType.PERSONALIZATION to ItemDeviceSettingEmpty,
        ItemSettingType.SMART_COMFORT to ItemDeviceSettingEmpty,
        ItemSettingType.GEOFENCES to ItemDeviceSettingEmpty,
        ItemSettingType.DIAGNOSTICS to ItemDeviceSettingEmpty
    )
}
