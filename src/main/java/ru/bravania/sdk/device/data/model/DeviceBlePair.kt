/*
 * Links a device id to an address; confirmed defaults to false when it is not passed.
 */
package ru.bravania.sdk.device.data.model

data class DeviceBlePair(
        val deviceId: Long,
        val address: String,
        val confirmed: Boolean = false
)
