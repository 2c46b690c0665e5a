/*
 * Hands any refreshProductsHash failure to SLog.e under the VehiclesRepository tag.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object RefreshProductsHashErrorLog : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        SLog.e("VehiclesRepository", "[refreshProductsHash] failed: %s", t)
    }
}
