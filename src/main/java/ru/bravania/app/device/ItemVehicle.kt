/*
 * Combines a vehicle's boolean state with its resource variant into one value-comparable item.
 */
package ru.bravania.app.device

data class ItemVehicle(
  val state: ItemVehicleState,
  val resources: ItemVehicleResources,
)
