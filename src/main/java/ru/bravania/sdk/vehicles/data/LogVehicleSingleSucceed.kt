/*
 * Logs the vehicle returned by a successful single vehicle request, at verbose level.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.Vehicle

internal object LogVehicleSingleSucceed : Function1<Vehicle, Unit> {

    override fun invoke(vehicle: Vehicle) =
        SLog.v("VehiclesRepository", "[getVehicleSingle] succeed: %s", vehicle)
}
