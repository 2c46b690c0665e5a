/*
 * Hands any refreshConfig failure to SLog.e, tagged VehiclesRepository.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object RefreshConfigErrorLog : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        SLog.e("VehiclesRepository", "[refreshConfig] failed: %s", t)
    }
}
