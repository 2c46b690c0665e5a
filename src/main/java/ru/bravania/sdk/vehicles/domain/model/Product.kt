/*
 * Typed entry with a hash that passes its parent and path up to Item.
 */
package ru.bravania.sdk.vehicles.domain.model

data class Product(
    override val parent: String,
    override val path: String,
    val type: String,
    val hash: String,
) : Item(parent, path)
