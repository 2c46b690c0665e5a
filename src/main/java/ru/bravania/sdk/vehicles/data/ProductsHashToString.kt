/*
 * Unwraps a ProductsHash to its plain hash string.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.sdk.vehicles.domain.model.ProductsHash

internal object ProductsHashToString : Function1<ProductsHash, String> {

    override fun invoke(hash: ProductsHash) = hash.hash
}
