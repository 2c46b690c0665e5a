/*
 * Holds the device rows together with flags for search and reordering.
 */
package ru.bravania.app.feature.devices

data class GetDevicesItem(
    val searchAllowed: Boolean,
    val reorderAllowed: Boolean,
    val deviceList: List<ItemDeviceList>,
)
