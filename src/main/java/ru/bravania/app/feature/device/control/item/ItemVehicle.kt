/*
 * Pairs a vehicle state snapshot with its resources; equality compares both fields.
 */
package ru.bravania.app.feature.device.control.item

data class ItemVehicle(
    val state: ItemVehicleState,
    val resources: ItemVehicleResources
)
