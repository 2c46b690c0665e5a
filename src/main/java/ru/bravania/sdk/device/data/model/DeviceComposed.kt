/*
 * Pairs a device with a composed source, which records the distinct source that influenced it.
 */
package ru.bravania.sdk.device.data.model

import ru.bravania.sdk.device.domain.model.Device

data class DeviceComposed(
        val source: SourceComposed,
        val device: Device
)
