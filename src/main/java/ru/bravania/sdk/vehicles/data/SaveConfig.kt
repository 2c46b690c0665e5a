/*
 * Stores a remotely received configuration for one device and yields it as a domain Vehicle.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.SingleSource

import ru.bravania.sdk.vehicles.domain.model.Vehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleConfigDefined

internal class SaveConfig(
        private val deviceId: Long,
        private val repo: VehiclesRepositoryImpl
) : Function1<VehicleConfigDefined, SingleSource<out Vehicle>?> {
    /**
     * If mapToEntity returns null, nothing is stored and invoke returns null. Otherwise the entity
     * is inserted or replaced, and the config itself, not the Long the insert emits, becomes the
     * Vehicle.
     */
    override fun invoke(config: VehicleConfigDefined): SingleSource<out Vehicle>? =
            mapToEntity(deviceId, config)?.let {
                repo.vehicleDao.insertOrReplace(it)
                        .map(MapConfigToDomain(config))
            }
}
