/*
 * Singleton ProtocolVersion for an unknown version, with a fixed toString name.
 */
package ru.gardavex.ble.sle.model

internal object ProtocolVersionUndefined : ProtocolVersion() {

    override fun toString(): String = "ProtocolVersionUndefined"
}
