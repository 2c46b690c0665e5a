/*
 * Ignores the Long it receives and returns the config captured at construction as a Vehicle, or
 * VehicleEmpty when that config is null. SaveConfig applies it to the insert result.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.sdk.vehicles.domain.model.Vehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleConfigDefined
import ru.bravania.sdk.vehicles.domain.model.VehicleEmpty

internal class MapConfigToDomain(private val config: VehicleConfigDefined?) : Function1<Long, Vehicle> {
    override fun invoke(it: Long): Vehicle = config?.mapToDomain() ?: VehicleEmpty
}
