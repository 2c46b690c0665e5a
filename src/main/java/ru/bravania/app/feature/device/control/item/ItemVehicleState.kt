/*
 * Five flags for alarm, door, hood, trunk and engine; two states are equal when all five match.
 */
package ru.bravania.app.feature.device.control.item

data class ItemVehicleState(
    val alarm: Boolean,
    val door: Boolean,
    val hood: Boolean,
    val trunk: Boolean,
    val engine: Boolean
)
