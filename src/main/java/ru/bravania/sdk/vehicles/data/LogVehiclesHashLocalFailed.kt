/*
 * Logs a failed local vehicles hash request at error level, with the throwable.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object LogVehiclesHashLocalFailed : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        SLog.e("VehiclesRepository", "[getVehiclesHashLocal] failed: %s", e)
    }
}
