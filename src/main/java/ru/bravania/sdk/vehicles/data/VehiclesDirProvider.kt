/*
 * Contract for locating the vehicles root directory, a per-vehicle directory and each vehicle's
 * file.
 */
package ru.bravania.sdk.vehicles.data

import java.io.File
import ru.bravania.sdk.vehicles.domain.model.VehicleItem

interface VehiclesDirProvider {

    val vehiclesDir: File

    fun vehicleDir(vehicle: VehicleItem): File

    fun vehicleFile(vehicle: VehicleItem): File
}
