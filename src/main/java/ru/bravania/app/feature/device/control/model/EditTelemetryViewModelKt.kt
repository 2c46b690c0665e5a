/*
 * Adds an extension that puts vehicle-specific icons on editable telemetry items. applyIcons walks
 * the list once and returns a new list of the same length and order. It replaces the icon path
 * only on temperature items, and only when the vehicle resources map to a defined icon set; every
 * other item comes back unchanged.
 */
package ru.bravania.app.feature.device.control.model

import ru.bravania.app.device.ItemIconsResourcesDefined
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetryImmutable
import ru.bravania.app.feature.device.control.item.ItemEditableTelemetryMutable
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.map.mapToIconResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResources

private const val ID_STATE = 1
private const val ID_GET_TELEMETRY = 2
private const val ID_SAVE_TELEMETRY = 3
private const val ID_GET_SETTINGS = 4
private const val ID_SET_SETTINGS = 5
private const val ID_OBSERVE_PARKING_PAY_CITY_IND_VISIBLE = 6
private const val ID_OBSERVE_DEVICE_STATE = 7

private const val TAG = "EditTelemetryViewModel"
private const val EMPTY = ""
private const val BATTERY_THRESHOLD_VOLT = 11.5
private const val BATTERY_THRESHOLD_PERCENT = 33

internal fun List<ItemEditableTelemetry>.applyIcons(resources: VehicleResources): List<ItemEditableTelemetry> {
    return map {
        when {
            // Only temperature items are touched, and the resource mapping is recomputed for each
            // temperature item rather than once per list.
            it.type is ItemTelemetryType.Temperature -> {
                val res = mapToIconResources(resources)
                // Any result other than ItemIconsResourcesDefined leaves the item with its current
                // icon.
                when (res) {
                    is ItemIconsResourcesDefined -> {
                        // Both item variants are copied with only iconPath replaced by the
                        // indicator path, so all their other fields carry over.
                        when (it) {
                            is ItemEditableTelemetryImmutable -> it.copy(iconPath = res.indicator)
                            is ItemEditableTelemetryMutable -> it.copy(iconPath = res.indicator)
                        }
                    }
                    else -> it
                }
            }
            else -> it
        }
    }
}
