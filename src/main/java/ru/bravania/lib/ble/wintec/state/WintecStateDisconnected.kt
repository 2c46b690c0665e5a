/*
 * Active state for a device at the given address that is no longer connected.
 */
package ru.bravania.lib.ble.wintec.state

data class WintecStateDisconnected(
    override val address: String
) : WintecStateActive()
