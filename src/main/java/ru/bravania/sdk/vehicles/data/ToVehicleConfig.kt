/*
 * Builds a defined vehicle config from a screen element's path and hash; throws
 * NullPointerException if either is null.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.slnet.model.device.ScreenElement
import ru.bravania.sdk.vehicles.domain.model.VehicleConfigDefined

internal object ToVehicleConfig : Function1<ScreenElement, VehicleConfigDefined> {

    override fun invoke(element: ScreenElement) =
        VehicleConfigDefined(element.path!!, element.hash!!)
}
