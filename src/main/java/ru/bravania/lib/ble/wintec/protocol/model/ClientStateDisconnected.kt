/*
 * Singleton disconnected state whose toString returns a fixed name.
 */
package ru.bravania.lib.ble.wintec.protocol.model

object ClientStateDisconnected : ClientState() {
    override fun toString(): String = "ClientStateDisconnected"
}
