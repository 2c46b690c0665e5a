/*
 * Hands any getVehiclesRemote failure to SLog.e under the VehiclesRepository tag.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object VehiclesRemoteErrorLog : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        SLog.e("VehiclesRepository", "[getVehiclesRemote] failed: %s", t)
    }
}
