/*
 * Logs a getConfigLocal failure as an error, with the throwable in the message.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object LogConfigLocalError : Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable) = SLog.e("VehiclesRepository", "[getConfigLocal] failed: %s", e)
}
