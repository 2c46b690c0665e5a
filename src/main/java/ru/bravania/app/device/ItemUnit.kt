/*
 * Pairs a UnitType with a mutable selection flag; because selected is a constructor property,
 * changing it also changes equality and hashing.
 */
package ru.bravania.app.device

data class ItemUnit(
  val unit: UnitType,
  var selected: Boolean,
)
