package ru.bravania.sdk.vehicles.data

import io.reactivex.Single
import io.reactivex.SingleSource

import ru.bravania.sdk.vehicles.domain.model.IconResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined

internal class ResourcesWithIcons(
    private val vehicleResources: VehicleResourcesDefined
) : Function1<IconResources, SingleSource<out VehicleResourcesDefined>> {

    /**
     * Wraps a copy with only icons replaced in an already-completed Single, so it fits
     * inside flatMap.
     */
    override fun invoke(iconResources: IconResources): SingleSource<out VehicleResourcesDefined> =
        Single.just(vehicleResources.copy(icons = iconResources))
}
