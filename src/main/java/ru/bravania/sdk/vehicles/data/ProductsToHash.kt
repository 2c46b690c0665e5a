/*
 * Wraps the products hash in a ProductsHash, using an empty string when the products or their hash
 * is null.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.slnet.model.products.Products
import ru.bravania.sdk.vehicles.domain.model.ProductsHash

internal object ProductsToHash : Function1<Products, ProductsHash> {

    override fun invoke(products: Products): ProductsHash =
        ProductsHash(products.products?.hash ?: "")
}
