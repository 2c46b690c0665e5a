/*
 * Attaches icon resources to already resolved vehicle resources as a flatMap step. It asks the
 * repository for icon resources keyed by the vehicle's path and hash, then copies them into the
 * given resources through ResourcesWithIcons.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.SingleSource

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.IconItem
import ru.bravania.sdk.vehicles.domain.model.Vehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleItem
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined

internal class FetchIconsForResources(
    private val vehicle: Vehicle,
    private val repository: VehiclesRepositoryImpl
) : Function1<VehicleResourcesDefined, SingleSource<out VehicleResourcesDefined>> {

    override fun invoke(vehicleResources: VehicleResourcesDefined): SingleSource<out VehicleResourcesDefined> {
        SLog.v("VehiclesRepository", "[getResources] vehicleResources: %s", vehicleResources)
        // Throws ClassCastException unless the vehicle is a VehicleItem, before any Single is
        // built.
        val vehicleItem = vehicle as VehicleItem
        val iconResources = vehicleItem
            .run { IconItem(path, hash) }
            .let { repository.getIconResources(it, vehicleItem.hash) }
        val withIcons = ResourcesWithIcons(vehicleResources)
        return iconResources.flatMap { withIcons(it) }
    }
}
