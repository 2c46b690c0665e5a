/*
 * Ignores the Vehicle and sets the repository's configCached to null through getAndSet, discarding
 * the returned previous value.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.sdk.vehicles.domain.model.Vehicle

internal class SetConfigCacheReset(
    private val repository: VehiclesRepositoryImpl
) : (Vehicle) -> Unit {

    override fun invoke(vehicle: Vehicle) {
        repository.configCached.getAndSet(null)
    }
}
