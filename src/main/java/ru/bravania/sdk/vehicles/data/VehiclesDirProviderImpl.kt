/*
 * Builds vehicle paths under the app's private files directory from the config folder, the vehicle
 * hash and the config filename, recomputing them on every call.
 */
package ru.bravania.sdk.vehicles.data

import android.content.Context
import java.io.File
import ru.bravania.sdk.VehiclesConfig
import ru.bravania.sdk.vehicles.domain.model.VehicleItem

class VehiclesDirProviderImpl(context: Context, config: VehiclesConfig) : VehiclesDirProvider {

    private val context: Context = context
    private val config: VehiclesConfig = config

    override val vehiclesDir: File
        get() = File(context.filesDir, config.folder)

    override fun vehicleDir(vehicle: VehicleItem) = File(context.filesDir, "${config.folder}/${vehicle.hash}")

    /**
     * Example: folder "v", hash "h1" and filename "f" give filesDir/v/h1/f, which lies inside
     * vehicleDir for the same vehicle.
     */
    override fun vehicleFile(vehicle: VehicleItem) = File(context.filesDir, "${config.folder}/${vehicle.hash}/${config.filename}")
}
