/*
 * A camera position with coordinates, plus flags for approximate placement and animated movement.
 */
package ru.bravania.app.feature.device.control.item

data class ItemCameraPositionImpl(
    val latitude: Double,
    val longitude: Double,
    val approximate: Boolean,
    val animate: Boolean
) : ItemCameraPosition()
