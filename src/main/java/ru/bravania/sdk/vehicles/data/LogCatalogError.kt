/*
 * Logs a getVehicles failure as an error, with the throwable in the message.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object LogCatalogError : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) = SLog.e("VehiclesRepository", "[getVehicles] failed: %s", e)
}
