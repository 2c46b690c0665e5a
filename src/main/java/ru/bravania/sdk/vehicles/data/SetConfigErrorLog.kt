/*
 * Hands a setConfig failure to SLog.e with the stored deviceId first and the throwable second.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal class SetConfigErrorLog(
    private val deviceId: Long
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        SLog.e("VehiclesRepository", "[setConfig] failed[%s]: %s", deviceId, t)
    }
}
