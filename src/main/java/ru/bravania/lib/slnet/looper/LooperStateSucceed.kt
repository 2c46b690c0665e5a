/*
 * Ongoing state carrying the device from the latest successful retrieval.
 */
package ru.bravania.lib.slnet.looper

import ru.bravania.lib.slnet.model.device.Device

data class LooperStateSucceed(
    override val deviceId: Long,
    val device: Device
) : LooperStateOngoing()
