/*
 * Hands the refreshProductsHash hash string to SLog.v as the format argument.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog

internal object RefreshProductsHashLog : (String) -> Unit {

    override fun invoke(hash: String) {
        SLog.v("VehiclesRepository", "[refreshProductsHash] hash: %s", hash)
    }
}
