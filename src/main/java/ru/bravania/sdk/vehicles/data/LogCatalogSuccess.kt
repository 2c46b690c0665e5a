/*
 * Logs the received Vehicles at verbose level, using their toString, when getVehicles succeeds.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.Vehicles

internal object LogCatalogSuccess : Function1<Vehicles, Unit> {
    override operator fun invoke(vehicles: Vehicles) = SLog.v("VehiclesRepository", "[getVehicles] succeed: %s", vehicles)
}
