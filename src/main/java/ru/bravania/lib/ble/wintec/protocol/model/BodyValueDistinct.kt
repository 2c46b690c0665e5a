/*
 * Puts the value at index 0 and leaves the other 15 bytes zero.
 */
package ru.bravania.lib.ble.wintec.protocol.model

class BodyValueDistinct(value: Byte) : BodyValue(
    value = ByteArray(16).apply {
        this[0] = value
    },
)
