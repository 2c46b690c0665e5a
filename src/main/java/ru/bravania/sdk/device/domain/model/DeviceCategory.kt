/*
 * Lists device categories, with UNKNOWN used by Device.buildEmptyDevice.
 */
package ru.bravania.sdk.device.domain.model

enum class DeviceCategory {
    CAR,
    TRUCK,
    BUS,
    UNKNOWN,
}
