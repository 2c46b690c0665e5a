/*
 * Flattens a catalog into a list of VehicleCatalogItem entries. The public mapToItems dispatches
 * on the Vehicles variant, and only VehiclesItems yields entries, built by the private overload.
 * Top-level products of type "body" become ItemVehicle. Each Group becomes an ItemGroup that lists
 * its direct child groups, followed by ItemVehicle entries for its direct body products. An entry
 * is marked selected only when the selected vehicle is a VehicleItem with the same path.
 */
package ru.bravania.sdk.vehicles.domain.mapper

import ru.bravania.sdk.vehicles.domain.model.Group
import ru.bravania.sdk.vehicles.domain.model.ItemGroup
import ru.bravania.sdk.vehicles.domain.model.ItemSubgroup
import ru.bravania.sdk.vehicles.domain.model.ItemVehicle
import ru.bravania.sdk.vehicles.domain.model.Product
import ru.bravania.sdk.vehicles.domain.model.Vehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleCatalogItem
import ru.bravania.sdk.vehicles.domain.model.VehicleDefined
import ru.bravania.sdk.vehicles.domain.model.VehicleEmpty
import ru.bravania.sdk.vehicles.domain.model.VehicleItem
import ru.bravania.sdk.vehicles.domain.model.Vehicles
import ru.bravania.sdk.vehicles.domain.model.VehiclesDefined
import ru.bravania.sdk.vehicles.domain.model.VehiclesEmpty
import ru.bravania.sdk.vehicles.domain.model.VehiclesItems

object VehiclesMapper {
    /**
     * Returns an empty list for an empty catalog and throws for the VehiclesDefined form.
     */
    fun mapToItems(selectedVehicle: Vehicle, vehicles: Vehicles): List<VehicleCatalogItem> {
        return when (vehicles) {
            is VehiclesEmpty -> {
                emptyList()
            }
            is VehiclesDefined -> {
                // Throws IllegalStateException; this form must be mapped elsewhere.
                error("use mapToFields")
            }
            is VehiclesItems -> {
                // The smart cast to VehiclesItems makes this call resolve to the private overload
                // rather than recurse into this one.
                mapToItems(selectedVehicle, vehicles)
            }
        }
    }

    /**
     * Output keeps catalog order: each group entry comes right before its own body products.
     */
    private fun mapToItems(selectedVehicle: Vehicle, vehicles: VehiclesItems): List<VehicleCatalogItem> {
        val list: MutableList<VehicleCatalogItem> = arrayListOf()
        vehicles.items.forEach { item ->
            when (item) {
                is Product -> {
                    // Exact, case-sensitive match; products of any other type are dropped.
                    if (item.type == "body") {
                        // Selection is a path equality, so several entries sharing the selected
                        // path would all be marked.
                        list.add(
                            ItemVehicle(
                                item.path,
                                item.parent,
                                item.hash,
                                when (selectedVehicle) {
                                    is VehicleItem -> item.path == selectedVehicle.path
                                    is VehicleEmpty -> false
                                    // The older catalog form has no path to match.
                                    is VehicleDefined -> false
                                }
                            )
                        )
                    }
                }
                is Group -> {
                    // Nesting goes one level deep: for group A containing group B with product P,
                    // the list gets ItemGroup(A, subgroups=[B]) and no entry for B or P.
                    list.add(
                        ItemGroup(
                            item.path,
                            item.id,
                            item.title,
                            item.parent,
                            item.items
                                .filterIsInstance<Group>()
                                .map {
                                    ItemSubgroup(
                                        it.path,
                                        it.id,
                                        it.title
                                    )
                                }
                        )
                    )
                    // Only direct products of the group are added, with the same body filter and
                    // selection rule as top-level products.
                    item.items
                        .filterIsInstance<Product>()
                        .filter { it.type == "body" }
                        .forEach {
                            list.add(
                                ItemVehicle(
                                    it.path,
                                    it.parent,
                                    it.hash,
                                    when (selectedVehicle) {
                                        is VehicleItem -> it.path == selectedVehicle.path
                                        is VehicleEmpty -> false
                                        is VehicleDefined -> false
                                    }
                                )
                            )
                        }
                }
            }
        }
        // The mutable ArrayList is returned typed as a read-only List.
        return list
    }
}
