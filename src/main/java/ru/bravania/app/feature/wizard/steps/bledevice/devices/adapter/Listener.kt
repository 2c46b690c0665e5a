/*
 * Callback through which the device list reports the item of a tapped row.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices.adapter

import ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice

interface Listener {

    fun onItemClick(item: ItemBleDevice)

}
