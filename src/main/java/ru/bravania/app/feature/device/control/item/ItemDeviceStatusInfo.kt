/*
 * Pairs a device status with its last connection time; both values may be null.
 */
package ru.bravania.app.feature.device.control.item

import java.util.Date
import ru.bravania.app.feature.device.model.StatusType

data class ItemDeviceStatusInfo(
    val status: StatusType?,
    val lastConnectionTime: Date?
)
