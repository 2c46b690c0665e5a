/*
 * Connected state carrying the address string, which data class equality compares.
 */
package ru.bravania.lib.ble.wintec.protocol.model

data class ClientStateConnected(
    val address: String,
) : ClientState()
