/*
 * Hands any getVehiclesHashRemote failure to SLog.e under the VehiclesRepository tag.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object VehiclesHashRemoteErrorLog : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        SLog.e("VehiclesRepository", "[getVehiclesHashRemote] failed: %s", t)
    }
}
