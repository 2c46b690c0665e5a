/*
 * Logs the device id of a single vehicle request on subscription; the disposable itself is
 * ignored.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.disposables.Disposable

import ru.bravania.lib.log.SLog

internal class LogVehicleSingleRequest(
    private val deviceId: Long
) : Function1<Disposable, Unit> {

    override fun invoke(disposable: Disposable) =
        SLog.v("VehiclesRepository", "[getVehicleSingle] deviceId: %s", deviceId)
}
