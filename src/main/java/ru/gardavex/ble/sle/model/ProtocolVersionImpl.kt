/*
 * Known protocol version printed as major.minor, so bytes 2 and 0 give "2.0".
 */
package ru.gardavex.ble.sle.model

internal data class ProtocolVersionImpl(
    val major: Byte,
    val minor: Byte
) : ProtocolVersion() {

    override fun toString(): String =
        "${major.toInt()}.${minor.toInt()}"
}
