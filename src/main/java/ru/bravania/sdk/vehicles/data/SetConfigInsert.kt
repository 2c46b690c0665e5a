/*
 * Delegates to the repository's vehicleDao.insertOrReplace, passing the entity straight through
 * and returning its SingleSource<Long> as is.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.SingleSource

import ru.bravania.sdk.vehicles.data.db.VehicleEntity

internal class SetConfigInsert(private val repository: VehiclesRepositoryImpl) : (VehicleEntity) -> SingleSource<Long> {

    override fun invoke(entity: VehicleEntity): SingleSource<Long> {
        return repository.vehicleDao.insertOrReplace(entity)
    }
}
