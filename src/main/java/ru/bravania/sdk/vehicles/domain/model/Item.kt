package ru.bravania.sdk.vehicles.domain.model

/**
 * An entry of the vehicle catalog: a group of entries or a product. parent names the group it is
 * listed under.
 */
sealed class Item(
    open val parent: String?,
    open val path: String
)
