package ru.bravania.sdk.vehicles.domain.model

/**
 * Hash of the product catalog; a changed hash means the catalog must be loaded again.
 */
data class ProductsHash(
    val hash: String
)
