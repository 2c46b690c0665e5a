/*
 * Callbacks from the device list: taps, long presses, and the new row order after a drag.
 */
package ru.bravania.app.feature.devices

interface Listener {

    fun onItemClick(position: Int, item: ItemDeviceList)

    fun onItemLongClick(position: Int, item: ItemDeviceList)

    fun onItemsOrderChanged(devices: List<ItemDeviceList>)

}
