/*
 * Vehicle catalog entry under a parent id, with a hash and a selected flag; its path feeds the
 * preview and characteristic URLs.
 */
package ru.bravania.sdk.vehicles.domain.model

data class ItemVehicle(
    override val path: String,
    val parentId: String,
    val hash: String,
    val selected: Boolean,
) : VehicleCatalogItem(path)
