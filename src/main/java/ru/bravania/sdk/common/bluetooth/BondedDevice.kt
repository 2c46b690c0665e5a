/*
 * Holds a bonded device's name and address, with data-class equality.
 */
package ru.bravania.sdk.common.bluetooth

data class BondedDevice(
    val name: String,
    val address: String
)
