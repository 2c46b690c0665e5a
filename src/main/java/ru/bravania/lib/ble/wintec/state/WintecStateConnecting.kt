/*
 * Active state while a connection to the given address is being set up. Two such states with equal
 * addresses are equal.
 */
package ru.bravania.lib.ble.wintec.state

data class WintecStateConnecting(
    override val address: String
) : WintecStateActive()
