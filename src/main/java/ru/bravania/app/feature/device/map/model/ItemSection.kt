/*
 * Describes one track section: ordered nodes, path length, a lat/lng bounding box and an optional
 * parking node.
 */
package ru.bravania.app.feature.device.map.model

data class ItemSection(
    val id: String,
    val name: String,

    val pathLength: Double,

    val nodes: List<ItemNode>,
    val minLat: Double,
    val maxLat: Double,
    val minLng: Double,
    val maxLng: Double,

    val parkingNode: ItemNodeParking? = null,

    ) {

    /**
     * Null when nodes is empty; first behaves the same way.
     */
    val last: ItemNode?
        get() = nodes.lastOrNull()

    val first: ItemNode?
        get() = nodes.firstOrNull()

    /**
     * Compares id only, so sections sharing an id are equal whatever their nodes or bounds;
     * hashCode also uses only id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemSection) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()
}
