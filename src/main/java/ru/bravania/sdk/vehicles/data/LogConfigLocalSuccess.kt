/*
 * Logs the VehicleEntity returned by getConfigLocal at verbose level, relying on its toString for
 * the text.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.data.db.VehicleEntity

internal object LogConfigLocalSuccess : Function1<VehicleEntity, Unit> {
    override operator fun invoke(entity: VehicleEntity) = SLog.v("VehiclesRepository", "[getConfigLocal] succeed: %s", entity)
}
