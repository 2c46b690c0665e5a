package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

/**
 * Hands the hash string to SLog.d as the getVehiclesHashRemote success message.
 */
internal object VehiclesHashRemoteSuccessLog : (String) -> Unit {

    override fun invoke(hash: String) {
        SLog.d("VehiclesRepository", "[getVehiclesHashRemote] succeed: %s", hash)
    }
}
