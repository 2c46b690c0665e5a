/*
 * Maps every device state to whether the selected device's location is approximate, meaning a
 * GeoImpl with radius above zero. It emits only when that answer changes.
 */
package ru.bravania.app.feature.device.banner.availabilitymanager

import io.reactivex.Flowable
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected

private const val TAG = "LBSBannerAvailabilityManager"

class LBSBannerAvailabilityManager(
        private val deviceInteractor: DeviceInteractor
) : BannerAvailabilityManager {

    override val type : BannerType
        get() = BannerType.LBS
    /**
     * The priority comes from the declaration order of BannerType.
     */
    override val priority: Int
        get() = BannerType.LBS.ordinal
    override val available : Flowable<Boolean>
        get() = deviceInteractor.state
                .map { isApproximateLocation(it) }
                .distinctUntilChanged()
                .doOnNext { SLog.v(TAG, "[available] %s", it) }

    /**
     * Radius 120 gives true and radius 0 gives false. A state that is not StateSelected, or a geo
     * that is not GeoImpl, gives false.
     */
    private fun isApproximateLocation(state: State): Boolean {
        return (state as? StateSelected)
                ?.device
                ?.geo
                ?.let { geo ->
                    (geo as? GeoImpl)?.let { it.radius > 0 }
                }
                ?: false
    }
}
