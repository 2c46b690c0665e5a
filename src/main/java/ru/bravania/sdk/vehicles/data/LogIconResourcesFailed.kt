/*
 * Logs a failed icon resources request at error level, with the throwable.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object LogIconResourcesFailed : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        SLog.e("VehiclesRepository", "[getIconResources] failed: %s", e)
    }
}
