/*
 * Turns SDK vehicle resources into item icons. Only when both the resources and their icons are
 * the defined variants are the six files copied over. Every other combination falls back to the
 * default set.
 */
package ru.bravania.app.feature.device.utils

import ru.bravania.app.feature.device.control.item.ItemIconsResources
import ru.bravania.app.feature.device.control.item.ItemIconsResourcesDefault
import ru.bravania.app.feature.device.control.item.ItemIconsResourcesDefined
import ru.bravania.sdk.vehicles.domain.model.IconResourcesDefined
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined

internal fun mapToIconResources(resources: VehicleResources): ItemIconsResources = if (resources is VehicleResourcesDefined) {
    val resourcesInternal = resources.icons
    if (resourcesInternal is IconResourcesDefined) {
        // The six files are passed by position, so this order must match
        // ItemIconsResourcesDefined's constructor.
        with(resourcesInternal.files) {
            ItemIconsResourcesDefined(
                indicator,
                locationGps,
                locationLbs,
                mapButton,
                widget,
                widgetRed
            )
        }
    } else {
        ItemIconsResourcesDefault
    }
} else {
    // Resources that aren't VehicleResourcesDefined carry no icons to copy, so the default set is
    // used.
    ItemIconsResourcesDefault
}
