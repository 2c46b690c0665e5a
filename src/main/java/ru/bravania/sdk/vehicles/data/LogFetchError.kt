/*
 * Logs a failure of the FetchVehiclesTask hash check chain as an error, with the throwable.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object LogFetchError : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) = SLog.e("VehiclesRepository", "[fetchVehiclesIfNeeded] failed: %s", e)
}
