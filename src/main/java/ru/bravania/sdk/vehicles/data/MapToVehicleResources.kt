/*
 * Maps unpacked vehicle files to defined vehicle resources, tagging them with the vehicle's hash
 * and checking them against the file count in the repository's vehicles config.
 */
package ru.bravania.sdk.vehicles.data

import java.io.File

import ru.bravania.sdk.vehicles.domain.mapper.mapToResources
import ru.bravania.sdk.vehicles.domain.model.VehicleItem
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined

internal class MapToVehicleResources(
    private val vehicle: VehicleItem,
    private val repository: VehiclesRepositoryImpl
) : Function1<List<File>, VehicleResourcesDefined> {

    override fun invoke(files: List<File>) = files.mapToResources(
        hash = vehicle.hash,
        expectedFileCount = repository.vehiclesConfig.fileCount
    )
}
