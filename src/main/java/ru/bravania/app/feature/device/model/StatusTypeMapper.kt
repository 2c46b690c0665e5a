/*
 * Converts SDK device status models into the app's StatusType and into ItemDeviceStatusInfo.
 * mapToItemDeviceStatusInfo hands the status to mapToStatusType and takes the date from the
 * timestamp. mapToStatusType translates the SDK offline reason value by value, and a private
 * extension maps the Bluetooth connection.
 */
package ru.bravania.app.feature.device.model

import ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo
import ru.bravania.sdk.device.domain.model.BleConnection
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.BleConnectionUnpaired
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.OfflineReason
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusEmpty
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl

object StatusTypeMapper {
    /**
     * A device without a timestamp gets a null lastConnectionTime.
     */
    fun mapToItemDeviceStatusInfo(device: Device): ItemDeviceStatusInfo =
        ItemDeviceStatusInfo(
            status = mapToStatusType(device.status),
            lastConnectionTime = when (val ts = device.timestamp) {
                is TimestampImpl -> ts.date
                is TimestampEmpty -> null
            }
        )

    /**
     * The when over Status has no else branch, so it compiles only while these three subtypes
     * cover every case. A new SDK subtype needs a branch here.
     */
    fun mapToStatusType(status: Status): StatusType = when (status) {
        is StatusOffline -> StatusType.Offline(
            bleConnected = status.bleConnection.mapToStatus(),
            offlineReason = when (status.reason) {
                // Names differ between the two enums: SERVER_UNAVAILABLE becomes
                // OFFLINE_BY_SERVER, DEVICE_OFFLINE becomes OFFLINE_BY_DEVICE, and UNDEFINED
                // becomes UNKNOWN.
                OfflineReason.NO_INTERNET -> StatusType.OfflineReason.NO_INTERNET
                OfflineReason.SERVER_UNAVAILABLE -> StatusType.OfflineReason.OFFLINE_BY_SERVER
                OfflineReason.DEVICE_OFFLINE -> StatusType.OfflineReason.OFFLINE_BY_DEVICE
                OfflineReason.UNDEFINED -> StatusType.OfflineReason.UNKNOWN
            }
        )
        is StatusOnline -> StatusType.Online(
            bleConnected = status.bleConnection.mapToStatus()
        )
        is StatusEmpty -> StatusType.Undefined
    }

    /**
     * Only established and unpaired connections get their own value. Any other BleConnection
     * subtype falls through to DISCONNECTED.
     */
    private fun BleConnection.mapToStatus() = when (this) {
        is BleConnectionEstablished -> StatusType.BleStatus.CONNECTED
        is BleConnectionUnpaired -> StatusType.BleStatus.UNPAIRED
        else -> StatusType.BleStatus.DISCONNECTED
    }
}
