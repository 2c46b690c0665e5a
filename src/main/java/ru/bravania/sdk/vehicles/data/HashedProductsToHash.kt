package ru.bravania.sdk.vehicles.data

/**
 * Maps [HashedProducts] to its hash.
 */
internal object HashedProductsToHash : Function1<HashedProducts, String> {

    /**
     * Plain accessor, usable as a function reference in a map step.
     */
    override fun invoke(products: HashedProducts) = products.hash
}
