/*
 * Byte codes for keyless mode, from OFF as 0 to KEYLESS_BY_BOTH as 3.
 */
package ru.bravania.lib.ble.wintec.protocol.codec

internal object KeylessModeValue {
    const val OFF: Byte = 0x00
    const val KEYLESS_BY_BLE: Byte = 1
    const val KEYLESS_BY_SENSOR: Byte = 2
    const val KEYLESS_BY_BOTH: Byte = 3
}
