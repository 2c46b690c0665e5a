/*
 * Packs a Short's decimal digits into 4-bit BCD nibbles.
 */
@file:JvmName("BCDConverterKt")

package ru.gardavex.ble.sle.model

fun Short.mapToBcd(): Short {
    var result = 0
    var value = this.toInt()
    var offset = 0
    while (value > 0) {
        // Each decimal digit takes the next nibble up, so 1234 becomes 0x1234; zero and negative
        // inputs return 0.
        result += (value % 10) shl offset
        value /= 10
        offset += 4
    }
    return result.toShort()
}
