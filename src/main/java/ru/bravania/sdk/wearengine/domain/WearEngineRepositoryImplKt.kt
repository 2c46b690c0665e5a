/*
 * Converts the library's device model into the domain device model, translating the raw integer
 * device type into DeviceWearItemType.
 */
package ru.bravania.sdk.wearengine.domain

import ru.bravania.lib.wearengine.model.DeviceWear
import ru.bravania.lib.wearengine.model.DeviceWearDefined
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItem
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemDefined
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemType
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemUndefined

/**
 * These raw codes are compared against DeviceWearDefined.type. Only 0 and 1 have a domain type.
 */
private const val DEVICE_TYPE_LITE = 0
private const val DEVICE_TYPE_SMART = 1

/**
 * A non-defined device becomes Undefined. A defined one keeps its name even when its type maps to
 * UNDEFINED.
 */
internal fun DeviceWear.mapToDomain(): DeviceWearItem =
    when (this) {
        is DeviceWearDefined ->
            DeviceWearItemDefined(name, type.mapToDomainWearType())
        else -> DeviceWearItemUndefined
    }

/**
 * Перекладываем тип устройства {@link DeviceWearDefined#type}<br/>
 * в соответствующий {@link DeviceWearItemType}.
 */
private fun Int?.mapToDomainWearType(): DeviceWearItemType =
    when (this) {
        // A null type or any other code, for example 2, falls through to UNDEFINED.
        DEVICE_TYPE_LITE ->
            DeviceWearItemType.LITE_WEARABLE
        DEVICE_TYPE_SMART ->
            DeviceWearItemType.SMART_WEARABLE
        else -> DeviceWearItemType.UNDEFINED
    }
