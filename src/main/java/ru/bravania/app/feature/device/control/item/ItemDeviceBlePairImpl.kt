/*
 * A pairing record that links a device id to an address, with a confirmation flag.
 */
package ru.bravania.app.feature.device.control.item

data class ItemDeviceBlePairImpl(
    val deviceId: Long,
    val address: String,
    val confirmed: Boolean
) : ItemDeviceBlePair()
