/*
 * Converts the slnet network models into the SDK's vehicle domain tree. Products in a ProductList
 * are linked by name. A product with a group name becomes a Group whose children are the products
 * with that name as their parent, resolved recursively. Products without a group name become leaf
 * Product items, with empty-string defaults. The deprecated path maps the older Vehicles model
 * into nested Attribute records.
 */
package ru.bravania.sdk.vehicles.data.mapper

import ru.bravania.lib.slnet.model.products.Product
import ru.bravania.lib.slnet.model.products.ProductList
import ru.bravania.lib.slnet.model.vehicles.Attribute
import ru.bravania.lib.slnet.model.vehicles.Vehicles as SlnetVehicles
import ru.bravania.sdk.vehicles.domain.model.Attribute as SdkAttribute
import ru.bravania.sdk.vehicles.domain.model.Group
import ru.bravania.sdk.vehicles.domain.model.Item
import ru.bravania.sdk.vehicles.domain.model.Vehicles
import ru.bravania.sdk.vehicles.domain.model.VehiclesDefined
import ru.bravania.sdk.vehicles.domain.model.VehiclesEmpty
import ru.bravania.sdk.vehicles.domain.model.VehiclesItems

private const val ROOT = "root"
private const val TAG = "SlnetVehiclesMapper"

object SlnetVehiclesMapper {

    /**
     * @see [SlnetVehiclesMapper.mapToDomain]
     */
    fun mapToDomain(productList: ProductList): Vehicles {
        val items: List<Product>? = productList.items

        return if (items != null) {
            return VehiclesItems(items = getGroups(items))
        } else {
            VehiclesEmpty
        }
    }

    /**
     * Every product with a group name becomes a top-level entry whatever its parent, so a nested
     * group also appears inside its parent's items. Example: products {group "cars"} and {parent
     * "cars", hash "h"} give one Group "cars" holding one Product with hash "h".
     */
    private fun getGroups(products: List<Product>): List<Group> {
        return products
                .filter { it.groupName != null }
                .map {
                    val groupName = it.groupName ?: ROOT

                    Group(
                            parent = it.parent,
                            path = it.path ?: "[defaultIcon]",
                            id = groupName,
                            title = it.title ?: "",
                            items = getItems(products, groupName = groupName)
                    )
                }
    }

    /**
     * Scans the whole list for each group and assumes the parent links form a tree: a group that
     * is its own ancestor recurses without end.
     */
    private fun getItems(products: List<Product>, groupName: String): List<Item> {
        return products
                .filter { it.parent == groupName }
                .map { mapToDomain(products, it) }
    }

    private fun mapToDomain(products: List<Product>, product: Product): Item {
        val groupName = product.groupName

        return if (groupName != null) {
            Group(
                    parent = product.parent,
                    path = product.path ?: "[defaultIcon]",
                    id = groupName,
                    title = product.title ?: "",
                    items = getItems(products, groupName = groupName))
        } else {
            ru.bravania.sdk.vehicles.domain.model.Product(
                    parent = product.parent ?: ROOT,
                    path = product.path ?: "",
                    type = product.type ?: "",
                    hash = product.hash ?: ""
            )
        }
    }

    /**
     * Заменить на [SlnetVehiclesMapper.mapToDomain] по [ProductList]
     */
    @Deprecated("Use ProductList")
    fun mapToDomain(vehicles: SlnetVehicles): Vehicles {
        return vehicles.vehicles?.let {
            VehiclesDefined(mapToDomain(it))
        } ?: VehiclesEmpty
    }

    /**
     * A missing id throws IllegalStateException and aborts the whole mapping; a null child list
     * becomes empty.
     */
    private fun mapToDomain(attribute: Attribute): SdkAttribute {
        return SdkAttribute(
                id = attribute.id ?: throw IllegalStateException("id must not be null"),
                title = attribute.title ?: "",
                attributes = attribute.attributes?.map {
                    mapToDomain(it)
                } ?: emptyList()
        )
    }
}
