/*
 * Caches per-device MobileView reads from SlnetSettingsService, keyed by device id in a
 * MobileViewOngoing map. getMobileView reuses a stored Single unless forceRemote is set. Each
 * write first drops that device's entry, so the next read fetches again instead of replaying data
 * from before the write.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.slnet.internal.SlnetSettingsService
import ru.bravania.lib.slnet.model.device.FuelSettingsData
import ru.bravania.lib.slnet.model.device.FuelSettingsResponse
import ru.bravania.lib.slnet.model.device.MobileView
import ru.bravania.lib.slnet.model.device.ScreenElements

internal class MobileViewManager(
    private val delegate: SlnetSettingsService
) {

    private val ongoing = MobileViewOngoing()

    /**
     * When forceRemote is true, the entry is removed before the lookup, so the ?: branch builds a
     * new request.
     */
    fun getMobileView(deviceId: Long, forceRemote: Boolean = false): Single<MobileView> {
        if (forceRemote) reset(deviceId)
        // cache() makes all subscribers share one network call and replays its result until reset;
        // a failure is dropped, so the next call retries.
        return ongoing[deviceId] ?: delegate.getMobileView(deviceId)
            .map { response -> response.mobileView ?: MobileView() }
            .doOnError { reset(deviceId) }
            .cache()
            .also { toBeCached: Single<MobileView> -> ongoing.put(deviceId, toBeCached) }
    }

    fun setMobileView(deviceId: Long, mobileView: MobileView): Completable {
        // The entry is dropped when this method is called, before the returned Completable is
        // subscribed.
        reset(deviceId)
        return delegate.setMobileView(deviceId, mobileView)
    }

    fun setMobileView(deviceId: Long, screenElements: ScreenElements): Completable {
        reset(deviceId)
        return delegate.setMobileView(deviceId, screenElements)
    }

    fun setFuelSettings(deviceId: Long, settings: FuelSettingsData): Single<FuelSettingsResponse> {
        reset(deviceId)
        return delegate.setFuelSettings(deviceId, settings)
    }

    fun resetFuelSettings(deviceId: Long): Completable {
        reset(deviceId)
        return delegate.resetFuelSettings(deviceId)
    }

    private fun reset(deviceId: Long) {
        ongoing.remove(deviceId)
    }

}
