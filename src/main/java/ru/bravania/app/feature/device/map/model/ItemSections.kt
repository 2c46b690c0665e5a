/*
 * Holds a track split into sections, with overall and visible bounding boxes, a visible index
 * range, event coordinates and drawing flags. Visible nodes, first and last nodes and visible
 * bounds are computed once at construction from items and visible, so a new range needs a new
 * instance, for example via copy.
 */
package ru.bravania.app.feature.device.map.model

import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.model.Period
import ru.bravania.sdk.common.geo.GeoCoordinate

data class ItemSections(
        val id: String,
        val items: List<ItemSection>,
        val minLat: Double,
        val maxLat: Double,
        val minLng: Double,
        val maxLng: Double,
        val visible: IntRange = items.indices,
        val eventMap: Map<GeoCoordinate, List<ItemHistory>> = mapOf(),
        val drawArrows: Boolean = true,
        val drawSpeedTooltips: Boolean = false,
        val drawEventTooltips: Boolean = false,
        val prevPeriod: Period? = null
) {
    /**
     * Sections whose index falls in visible are flattened in order; with three sections and
     * visible 1..2, only the nodes of sections 1 and 2 are kept.
     */
    val visibleNodes: List<ItemNode> = items.filterIndexed { i, _ -> i in visible }.flatMap { it.nodes }
    val visibleParkingNodes = items.mapNotNull { it.parkingNode }
    /**
     * Falls back to ItemNodeEmpty when there are no sections or the end section has no nodes.
     */
    val firstNode: ItemNode = items.firstOrNull()?.nodes?.firstOrNull() ?: ItemNodeEmpty
    val lastNode: ItemNode = items.lastOrNull()?.nodes?.lastOrNull() ?: ItemNodeEmpty
    val firstVisibleNode: ItemNode = items.getOrNull(visible.first)?.nodes?.firstOrNull() ?: ItemNodeEmpty
    val lastVisibleNode: ItemNode = items.getOrNull(visible.last)?.nodes?.lastOrNull() ?: ItemNodeEmpty

    /**
     * visible must lie within the item indices or subList throws; the empty check covers the
     * default range 0..-1 of an empty list.
     */
    val visibleItems: List<ItemSection> = if (items.isEmpty()) emptyList() else items.subList(visible.first, visible.last + 1)
    val minVisibleLat: Double
    val maxVisibleLat: Double
    val minVisibleLng: Double
    val maxVisibleLng: Double

    init {
        // Negated MAX_VALUE is the lowest finite double, whereas Double.MIN_VALUE is positive.
        // With no visible sections the bounds stay inverted, with min above max.
        var maxLat = -Double.MAX_VALUE
        var minLat = Double.MAX_VALUE
        var minLon = Double.MAX_VALUE
        var maxLon = -Double.MAX_VALUE
        for (itemSection in visibleItems) {
            minLat = Math.min(itemSection.minLat, minLat)
            maxLat = Math.max(itemSection.maxLat, maxLat)
            minLon = Math.min(itemSection.minLng, minLon)
            maxLon = Math.max(itemSection.maxLng, maxLon)
        }
        minVisibleLat = minLat
        maxVisibleLat = maxLat
        minVisibleLng = minLon
        maxVisibleLng = maxLon
    }

    fun hasEventsOnNode(node: ItemNode): Boolean {
        // Coordinates are matched by exact latitude and longitude
        return eventMap.keys.any {
            val coordinate = GeoCoordinate(node.lat, node.lng)
            it.latitude == coordinate.latitude && it.longitude == coordinate.longitude
        } && drawEventTooltips
    }

    /**
     * True when the visible range starts at the first node and ends at the last, as with visible
     * 0..2 over three sections.
     */
    fun areAllTracksVisible(): Boolean = firstNode == firstVisibleNode && lastNode == lastVisibleNode

    override fun toString(): String = "ItemSections(id=$id, items[${items.size}], visible=$visible)"

    /**
     * Equality and hash use only id, so instances with different items, visible range or flags
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemSections) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()
}
