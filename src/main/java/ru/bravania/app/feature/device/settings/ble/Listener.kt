/*
 * Callback for a tap on a BLE list row, with its adapter position.
 */
package ru.bravania.app.feature.device.settings.ble

interface Listener {
    fun onItemClick(position: Int, item: ItemBle)
}
