/*
 * Pairs a device with one distinct source, such as local, BLE or GSM, rather than a composed one.
 */
package ru.bravania.sdk.device.data.model

import ru.bravania.sdk.device.domain.model.Device

data class DeviceDistinct(
        val source: SourceDistinct,
        val device: Device
)
