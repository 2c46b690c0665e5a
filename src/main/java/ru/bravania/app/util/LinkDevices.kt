/*
 * Resolves one device from a LinkDevices holder. The when has no else branch, so LinkDevicesImpl
 * and LinkDevicesEmpty must be its only subtypes, and the private helper compares the timestamps.
 */
package ru.bravania.app.util

import ru.bravania.sdk.device.domain.model.LinkDevice
import ru.bravania.sdk.device.domain.model.LinkDeviceEmpty
import ru.bravania.sdk.device.domain.model.LinkDeviceImpl
import ru.bravania.sdk.device.domain.model.LinkDevices
import ru.bravania.sdk.device.domain.model.LinkDevicesEmpty
import ru.bravania.sdk.device.domain.model.LinkDevicesImpl
import ru.bravania.sdk.device.domain.model.TimestampImpl

/**
 * last updated "online" [LinkDevice] which has valid timestamp
 * or last updated any device with valid timestamp
 * otherwise [LinkDeviceEmpty]
 *
 */
fun LinkDevices.getLastUpdatedLinkDevice(): LinkDevice {
    return when (val linkDevices = this) {
        is LinkDevicesImpl -> {
            // The search widens to all devices only when no online device has a TimestampImpl.
            linkDevices.linkDevices.filter { it.online }.lastTimestampDevice()
                ?: linkDevices.linkDevices.lastTimestampDevice()
                ?: LinkDeviceEmpty
        }
        is LinkDevicesEmpty -> LinkDeviceEmpty
    }
}

private fun List<LinkDeviceImpl>.lastTimestampDevice(): LinkDeviceImpl? {
    // The filter keeps only TimestampImpl entries, so the casts below hold. Because after is
    // strict, a tie keeps the earlier device, and an empty list gives null.
    return this.filter { it.timestamp is TimestampImpl }
        .reduceOrNull { acc, linkDevice ->
            when ((linkDevice.timestamp as TimestampImpl).date.after((acc.timestamp as TimestampImpl).date)) {
                true -> linkDevice
                else -> acc
            }
        }
}
