/*
 * Computes a 16-bit CRC of a byte array one bit at a time, most significant bit first, with
 * polynomial 0x1021 from an all-ones start, and converts a Short to and from two little-endian
 * bytes, so toCrc16 reverses toByteArray.
 */
package ru.gardavex.ble.sle.utils

import java.nio.ByteBuffer
import java.nio.ByteOrder

private const val POLY = 0x1021
private const val INITIAL_VALUE: Short = -1
private const val ZERO = 0
private const val FIRST_BYTE_INDEX = 0
private const val BYTE_SIZE = 8
private const val MOST_SIGNIFICANT_BIT_MASK = 0x8000

/**
 * Обработчик CRC16
 */
fun ByteArray.calculateCrc16(): Short {
    var crc16: Short = INITIAL_VALUE
    for (b in this) {
        crc16 = calculateCrc16(crc16, b)
    }
    return crc16
}

fun Short.toByteArray(): ByteArray {
    val buffer = ByteBuffer.allocate(2)
    buffer.order(ByteOrder.LITTLE_ENDIAN)
    buffer.putShort(this)
    return buffer.array()
}

fun ByteArray.toCrc16(): Short {
    val buffer = ByteBuffer.wrap(this)
    buffer.order(ByteOrder.LITTLE_ENDIAN)
    return buffer.getShort(FIRST_BYTE_INDEX)
}

private fun calculateCrc16(crc16: Short, b: Byte): Short {
    // Sign extension of a negative byte or CRC may set bits above 16, but shifts only move those
    // bits upward and toShort drops them.
    var rCrc = crc16.toInt() xor (b.toInt() shl BYTE_SIZE)
    for (i in ZERO until BYTE_SIZE) {
        val mostSignificantBit = MOST_SIGNIFICANT_BIT_MASK and rCrc
        rCrc = rCrc shl 1
        rCrc = rCrc xor if (mostSignificantBit == ZERO) ZERO else POLY
    }
    return rCrc.toShort()
}
