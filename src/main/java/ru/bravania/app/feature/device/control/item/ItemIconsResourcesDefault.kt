/*
 * Stateless singleton case of ItemIconsResources, with a fixed toString name instead of the
 * default object string.
 */
package ru.bravania.app.feature.device.control.item

object ItemIconsResourcesDefault : ItemIconsResources() {
    override fun toString(): String = "ItemIconsResourcesDefault"
}
