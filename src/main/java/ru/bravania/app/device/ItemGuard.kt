/*
 * Holds two immutable flags, visibility and alarm, as one value.
 */
package ru.bravania.app.device

class ItemGuard(
  val visibility: Boolean,
  val alarm: Boolean,
)
