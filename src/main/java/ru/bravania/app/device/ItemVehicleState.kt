/*
 * Five vehicle condition flags; Mapper's toItemState derives each one from the SDK device state.
 */
package ru.bravania.app.device

data class ItemVehicleState(
  val alarm: Boolean,
  val door: Boolean,
  val hood: Boolean,
  val trunk: Boolean,
  val engine: Boolean,
)
