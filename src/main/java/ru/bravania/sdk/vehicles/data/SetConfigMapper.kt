/*
 * Ignores the Long row id it receives and returns the stored config converted by mapToDomain on
 * each call.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.sdk.vehicles.domain.model.Vehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleConfig

internal class SetConfigMapper(private val config: VehicleConfig) : (Long) -> Vehicle {

    override fun invoke(rowId: Long): Vehicle {
        return config.mapToDomain()
    }
}
