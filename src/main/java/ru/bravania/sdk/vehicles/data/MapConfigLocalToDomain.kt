/*
 * Wraps the VehicleEntity mapToDomain extension so that a stored entity can be turned into a
 * Vehicle inside map.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.sdk.vehicles.data.db.VehicleEntity
import ru.bravania.sdk.vehicles.domain.model.Vehicle

internal object MapConfigLocalToDomain : Function1<VehicleEntity, Vehicle> {
    override fun invoke(it: VehicleEntity): Vehicle = it.mapToDomain()
}
