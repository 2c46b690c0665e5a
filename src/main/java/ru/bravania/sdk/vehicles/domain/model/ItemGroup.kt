/*
 * Internal catalog node extending VehicleCatalogItem; it links to its parent by a nullable id and
 * holds subgroups.
 */
package ru.bravania.sdk.vehicles.domain.model

internal data class ItemGroup(
    override val path: String,
    val id: String,
    val title: String,
    val parentId: String?,
    val subgroups: List<ItemSubgroup>
) : VehicleCatalogItem(path)
