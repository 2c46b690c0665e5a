/*
 * Hands the whole HashedProducts to SLog.d as the getVehiclesRemote success message.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object VehiclesRemoteSuccessLog : (HashedProducts) -> Unit {

    override fun invoke(result: HashedProducts) {
        SLog.d("VehiclesRepository", "[getVehiclesRemote] succeed: %s", result)
    }
}
