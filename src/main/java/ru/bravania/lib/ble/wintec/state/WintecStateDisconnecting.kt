/*
 * Active state while the connection to the given address is being torn down.
 */
package ru.bravania.lib.ble.wintec.state

data class WintecStateDisconnecting(
    override val address: String
) : WintecStateActive()
