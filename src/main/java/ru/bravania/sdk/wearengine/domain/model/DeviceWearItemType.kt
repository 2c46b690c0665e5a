/*
 * Lists the wearable kinds a defined device item can carry, plus UNDEFINED.
 */
package ru.bravania.sdk.wearengine.domain.model

enum class DeviceWearItemType{
    SMART_WEARABLE,
    LITE_WEARABLE,
    UNDEFINED
}
