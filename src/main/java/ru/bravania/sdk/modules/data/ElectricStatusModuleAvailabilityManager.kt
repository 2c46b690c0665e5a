/*
 * Marks the electric status module available only while a device is selected whose electric status
 * is an ElectricStatusImpl holding a current value for battery percent or battery kWh. Every other
 * state maps to false, and repeated values are dropped before logging.
 */
package ru.bravania.sdk.modules.data

import io.reactivex.Flowable
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.CurrentBatteryValueImpl
import ru.bravania.sdk.device.domain.model.ElectricStatusImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager

public class ElectricStatusModuleAvailabilityManager(
    private val deviceInteractor: DeviceInteractor
) : ModuleAvailabilityManager {
    @Suppress("ReplaceSingleLineLet")
    public override val available: Flowable<Boolean>
        get() = deviceInteractor.state.map { state ->
            if (
                state is StateSelected &&
                state.device.electricStatus
                    .let { it as? ElectricStatusImpl }
                    ?.run { this.batteryPercent is CurrentBatteryValueImpl || this.batteryKwth is CurrentBatteryValueImpl }
                    .let { it == true }
            ) {
                // A null electric status, another ElectricStatus type, or neither battery value
                // being current all fall to the else branch.
                return@map true
            } else {
                return@map false
            }
        }.distinctUntilChanged()
            .doOnNext { SLog.v(TAG, "[available] %s", it) }
}

private const val TAG = "ElectricStatusModuleAvailabilityManager"
