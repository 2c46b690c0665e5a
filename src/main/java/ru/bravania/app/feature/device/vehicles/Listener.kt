/*
 * Callback for row taps, given the adapter position and the tapped field.
 */
package ru.bravania.app.feature.device.vehicles

interface Listener {
    fun onItemClick(pos: Int, item: ItemFieldAttr)
}
