/*
 * Logs the products hash a successful request produced, at verbose level, under the
 * VehiclesRepository tag.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.ProductsHash

internal object LogProductsHashSucceed : Function1<ProductsHash, Unit> {

    override fun invoke(hash: ProductsHash) =
        SLog.v("VehiclesRepository", "[getProductsHash] succeed: %s", hash)
}
