/*
 * Describes a byte range, given as offset and length, inside a message body and reads it as a
 * little-endian BitSet, Byte, Short, Int or UInt. Each reader first checks that offset plus length
 * fits the body and throws IndexOutOfBoundsException if it does not. It then wraps only that slice
 * in a ByteBuffer, so reads cannot go past the range.
 */
package ru.gardavex.ble.sle.model

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.BitSet

data class Data(val offset: Int, val length: Int) {

    /**
     * Only the end of the range is checked here; a negative offset is rejected later by
     * ByteBuffer.wrap, which throws.
     */
    private fun inBoundsOf(array: ByteArray) = offset + length <= array.size

    fun toBitSet(body: ByteArray): BitSet {
        if (!inBoundsOf(body)) throw IndexOutOfBoundsException(
            "[toBitSet] $offset & $length are out of ${body.size}"
        )
        // BitSet.valueOf takes the remaining slice bytes, so bit 0 is the lowest bit of the byte
        // at offset.
        return BitSet.valueOf(
            ByteBuffer.wrap(body, offset, length).order(ByteOrder.LITTLE_ENDIAN)
        )
    }

    fun toByte(body: ByteArray): Byte {
        if (!inBoundsOf(body)) throw IndexOutOfBoundsException(
            "[toByte] $offset & $length are out of ${body.size}"
        )
        return ByteBuffer.wrap(body, offset, length).order(ByteOrder.LITTLE_ENDIAN).get()
    }

    fun toShort(body: ByteArray): Short {
        if (!inBoundsOf(body)) throw IndexOutOfBoundsException(
            "[toShort] $offset & $length are out of ${body.size}"
        )
        // The buffer limit is offset plus length, so length 1 throws BufferUnderflowException, and
        // bytes past the second are ignored.
        return ByteBuffer.wrap(body, offset, length).order(ByteOrder.LITTLE_ENDIAN).short
    }

    fun toInt(body: ByteArray): Int {
        if (!inBoundsOf(body)) throw IndexOutOfBoundsException(
            "[toInt] $offset & $length are out of ${body.size}"
        )
        return ByteBuffer.wrap(body, offset, length).order(ByteOrder.LITTLE_ENDIAN).int
    }

    /**
     * Reinterprets the signed int bits, so bytes FF FF FF FF read as 4294967295 instead of -1.
     */
    fun toUnsignedInt(body: ByteArray): UInt {
        if (!inBoundsOf(body)) throw IndexOutOfBoundsException(
            "[toLong] $offset & $length are out of ${body.size}"
        )
        return ByteBuffer.wrap(body, offset, length).order(ByteOrder.LITTLE_ENDIAN).int.toUInt()
    }
}
