/*
 * Singleton disconnected state; toString returns a stable name because plain objects print
 * class-and-hash.
 */
package ru.bravania.sdk.device.data.model

object StateDisconnected : ConnectionState() {

    override fun toString(): String {
        return "StateDisconnected"
    }
}
