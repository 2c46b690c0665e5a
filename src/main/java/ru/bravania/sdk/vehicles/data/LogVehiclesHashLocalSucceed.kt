/*
 * Logs the local vehicles hash a successful request returned, at debug level.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object LogVehiclesHashLocalSucceed : Function1<String, Unit> {

    override fun invoke(s: String) {
        SLog.d("VehiclesRepository", "[getVehiclesHashLocal] succeed: %s", s)
    }
}
