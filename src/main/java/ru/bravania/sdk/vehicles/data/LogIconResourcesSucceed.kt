/*
 * Logs the icon resources a successful request produced, at verbose level, under the
 * VehiclesRepository tag.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.IconResources

internal object LogIconResourcesSucceed : Function1<IconResources, Unit> {

    override fun invoke(resources: IconResources) =
        SLog.v("VehiclesRepository", "[getIconResources] succeed: %s", resources)
}
