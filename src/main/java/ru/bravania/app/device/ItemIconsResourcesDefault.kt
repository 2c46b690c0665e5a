/*
 * A singleton icon variant with no data; the overridden toString prints a readable name instead of
 * the default identity text.
 */
package ru.bravania.app.device

object ItemIconsResourcesDefault : ItemIconsResources() {
  override fun toString() = "ItemIconsResourcesDefault"
}
