/*
 * Pairs a unit type with a mutable flag marking whether it is selected.
 */
package ru.bravania.app.feature.device.settings.units

import ru.bravania.app.feature.device.common.UnitType

data class ItemUnit(
  val unit: UnitType,
  var selected: Boolean
)
