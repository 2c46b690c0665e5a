/*
 * Logs the remotely received VehicleConfigDefined at debug level, unlike the catalog and local
 * config success loggers, which use verbose.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.VehicleConfigDefined

internal object LogConfigRemoteSuccess : Function1<VehicleConfigDefined, Unit> {
    override operator fun invoke(defined: VehicleConfigDefined) = SLog.d("VehiclesRepository", "[getConfigRemote] succeed: %s", defined)
}
