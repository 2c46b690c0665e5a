/*
 * Reports smart comfort availability: true only while the selected device supports smart comfort,
 * and false for any other device state.
 */
package ru.bravania.sdk.modules.data

import io.reactivex.Flowable
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager

private const val TAG = "SmartComfortModuleAvailabilityManager"

internal class SmartComfortModuleAvailabilityManager(
    private val deviceInteractor: DeviceInteractor
) : ModuleAvailabilityManager {
    override val available: Flowable<Boolean> get() =
        deviceInteractor.state
            .map { it.let { if (it is StateSelected) it.device.supportedFeatures.smartComfort else false } }
            .distinctUntilChanged()
            .doOnNext { SLog.v(TAG, "[available] %s", it) }
}
