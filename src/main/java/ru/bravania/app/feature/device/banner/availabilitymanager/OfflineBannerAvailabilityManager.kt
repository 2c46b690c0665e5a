/*
 * Maps each device state to whether the offline banner should show and emits only changes. The
 * decision combines the status StatusTypeMapper derives for the selected device with a check on
 * its last location timestamp. States that are not StateSelected give false.
 */
package ru.bravania.app.feature.device.banner.availabilitymanager

import io.reactivex.Flowable
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.model.StatusType
import ru.bravania.app.feature.device.model.StatusTypeMapper
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimestampImpl

private const val TAG = "OfflineBannerAvailabilityManager"

class OfflineBannerAvailabilityManager(
        private val deviceInteractor: DeviceInteractor
) : BannerAvailabilityManager {

    override val type : BannerType
        get() = BannerType.OFFLINE
    override val priority: Int
        get() = BannerType.OFFLINE.ordinal
    override val available : Flowable<Boolean>
        get() = deviceInteractor.state
                .map { isDeviceOffline(it) }
                .distinctUntilChanged()
                .doOnNext { SLog.v(TAG, "[available] %s", it) }

    private fun isDeviceOffline(state: State): Boolean {
        return (state as? StateSelected)
                ?.let {
                    // All three checks below read from this one mapped status.
                    val itemDeviceStatus = StatusTypeMapper.mapToItemDeviceStatusInfo(it.device)
                    val isStatusOffline = itemDeviceStatus.status.let { status -> status is StatusType.Offline }
                    // This is also true for any status that is not Offline, because the null from
                    // the safe cast is not CONNECTED. It only matters once combined with
                    // isStatusOffline.
                    val isBleDisconnected = itemDeviceStatus.status
                            .let { status -> (status as? StatusType.Offline)?.bleConnected != StatusType.BleStatus.CONNECTED }
                    // This is also true when the geo is not GeoImpl or the timestamp is missing or
                    // not TimestampImpl, because the null chain is not 0L. Only a date whose time
                    // is exactly 0 gives false.
                    val geoDateNotEmpty = (it.device.geo as? GeoImpl)?.timestamp
                            ?.let { ts -> ts as? TimestampImpl }
                            ?.date
                            ?.time != 0L
                    // Example: Offline status with BLE disconnected and a nonzero date gives true.
                    // The same device with BLE CONNECTED gives false.
                    isStatusOffline && isBleDisconnected && geoDateNotEmpty
                }
                ?: false
    }
}
