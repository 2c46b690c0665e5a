/*
 * Ignores the Disposable and hands the stored deviceId and config to SLog.v, filling the setConfig
 * message's two placeholders in that order.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.disposables.Disposable

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.VehicleConfig

internal class SetConfigStartLog(
    private val deviceId: Long,
    private val config: VehicleConfig
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        SLog.v("VehiclesRepository", "[setConfig] config[%s]: %s", deviceId, config)
    }
}
