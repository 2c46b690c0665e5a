/*
 * Converts SDK vehicle resources into app icon resources, copying the six icon file fields only
 * when both the resources and their icons are the defined variants.
 */
package ru.bravania.app.map

import ru.bravania.app.device.ItemIconsResources
import ru.bravania.app.device.ItemIconsResourcesDefault
import ru.bravania.app.device.ItemIconsResourcesDefined
import ru.bravania.sdk.vehicles.domain.model.IconResourcesDefined
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined

/** Maps vehicle resources to [ItemIconsResources] items */
fun mapToIconResources(resources: VehicleResources): ItemIconsResources {
    return if (resources is VehicleResourcesDefined) {
        resources.icons.let { icons ->
            if (icons is IconResourcesDefined) {
                // with exposes the files' properties, so each named argument reads straight from
                // icons.files.
                with(icons.files) {
                    ItemIconsResourcesDefined(
                        indicator = indicator,
                        locationGps = locationGps,
                        locationLbs = locationLbs,
                        mapButton = mapButton,
                        widget = widget,
                        widgetRed = widgetRed,
                    )
                }
            } else {
                // Resources are defined but icons are not: still the default.
                ItemIconsResourcesDefault
            }
        }
    } else {
        // Non-defined resources also yield the default set.
        ItemIconsResourcesDefault
    }
}
