/*
 * Marks the map module available when the selected device has valid coordinates and the geo
 * feature, and the map brand configuration has maps enabled. Equal consecutive results are dropped
 * before logging.
 */
package ru.bravania.sdk.modules.data

import io.reactivex.Flowable
import io.reactivex.rxkotlin.combineLatest
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager

public class MapModuleAvailabilityManager(
    private val deviceInteractor: DeviceInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor
) : ModuleAvailabilityManager {
    public override val available: Flowable<Boolean>
        get() = deviceInteractor.state
            .map { state ->
                state is StateSelected && state.device.geo.hasValidCoordinates() && state.device.supportedFeatures.geo
            }.combineLatest(featureConfigInteractor.getMapBrands())
            .map {
                // combineLatest emits only after the device flag and the brands have each emitted
                // once, then again on every later change of either.
                val (deviceAvailable, brands) = it
                deviceAvailable && brands.mapsEnabled
            }.distinctUntilChanged()
            .doOnNext { SLog.v(TAG, "[available] %s", it) }
}

private const val TAG = "MapModuleAvailabilityManager"
