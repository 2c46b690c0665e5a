/*
 * Active state for a device address that is not paired.
 */
package ru.bravania.lib.ble.wintec.state

data class WintecStateUnpaired(
    override val address: String
) : WintecStateActive()
