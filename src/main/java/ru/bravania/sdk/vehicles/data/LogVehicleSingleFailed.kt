/*
 * Logs a failed single vehicle request at error level, with the throwable.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object LogVehicleSingleFailed : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) =
        SLog.e("VehiclesRepository", "[getVehicleSingle] failed: %s", e)
}
