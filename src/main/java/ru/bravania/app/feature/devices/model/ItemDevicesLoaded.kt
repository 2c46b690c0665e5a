/*
 * ItemDevices state that holds the loaded devices as a list of ItemDeviceList.
 */
package ru.bravania.app.feature.devices.model

import ru.bravania.app.feature.devices.ItemDeviceList

data class ItemDevicesLoaded(val devices: List<ItemDeviceList>) : ItemDevices()
