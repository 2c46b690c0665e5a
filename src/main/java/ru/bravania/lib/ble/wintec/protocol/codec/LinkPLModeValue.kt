/*
 * Byte codes for the LinkPL mode: 0 when disabled, 1 when enabled.
 */
package ru.bravania.lib.ble.wintec.protocol.codec

internal object LinkPLModeValue {
    const val DISABLED: Byte = 0
    const val ENABLED: Byte = 1
}
