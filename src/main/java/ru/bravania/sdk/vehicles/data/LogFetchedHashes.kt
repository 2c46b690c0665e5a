/*
 * Logs the local and remote hash pair once both lookups in FetchVehiclesTask have succeeded.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object LogFetchedHashes : Function1<Hashes, Unit> {
    override fun invoke(hashes: Hashes) = SLog.v("VehiclesRepository", "[fetchVehiclesIfNeeded] hashes: %s", hashes)
}
