/*
 * Pairs a device with its id, so that equality and hash depend on the id alone.
 */
package ru.bravania.app.feature.device.model

import ru.bravania.sdk.device.domain.model.Device

class DeviceDistinct(
    val deviceId: Long,
    val device: Device
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is DeviceDistinct)
            return false
        // Device data is ignored here, so wrappers with equal ids but different device contents
        // are equal.
        return deviceId == other.deviceId
    }

    override fun hashCode(): Int {
        return deviceId.hashCode()
    }

    override fun toString(): String {
        return "DeviceDistinct(deviceId=$deviceId, device=$device)"
    }
}
