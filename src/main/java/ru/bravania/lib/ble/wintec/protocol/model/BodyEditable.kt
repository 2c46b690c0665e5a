/*
 * Starts as 16 zero bytes, which set overwrites in place at indexes 0 to 15.
 */
package ru.bravania.lib.ble.wintec.protocol.model

class BodyEditable : Body(value = ByteArray(16)) {
    fun set(index: Int, value: Byte) {
        this.value[index] = value
    }
}
