package ru.gardavex.ble.sle.model

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.BitSet

data class Data(val offset: Int, val length: Int) {

    /**
     * Only the end is checked. A negative offset makes ByteBuffer.wrap throw instead.
     */
    private fun inBoundsOf(array: ByteArray) = offset + length <= array.size

    fun toBitSet(src: ByteArray): BitSet {
        if (!inBoundsOf(src)) throw IndexOutOfBoundsException(
            "[toBitSet] $offset & $length are out of ${src.size}"
        )
        // Bit n is bit n % 8 of byte offset + n / 8 within the window.
        return BitSet.valueOf(
            ByteBuffer.wrap(src, offset, length).order(ByteOrder.LITTLE_ENDIAN)
        )
    }

    fun toByte(src: ByteArray): Byte {
        if (!inBoundsOf(src)) throw IndexOutOfBoundsException(
            "[toByte] $offset & $length are out of ${src.size}"
        )
        // Reads the single byte at offset. Any further bytes in length are ignored.
        return ByteBuffer.wrap(src, offset, length).order(ByteOrder.LITTLE_ENDIAN).get()
    }

    fun toShort(src: ByteArray): Short {
        if (!inBoundsOf(src)) throw IndexOutOfBoundsException(
            "[toShort] $offset & $length are out of ${src.size}"
        )
        // Needs length of at least 2, or the read throws BufferUnderflowException.
        return ByteBuffer.wrap(src, offset, length).order(ByteOrder.LITTLE_ENDIAN).short
    }

    fun toInt(src: ByteArray): Int {
        if (!inBoundsOf(src)) throw IndexOutOfBoundsException(
            "[toInt] $offset & $length are out of ${src.size}"
        )
        return ByteBuffer.wrap(src, offset, length).order(ByteOrder.LITTLE_ENDIAN).int
    }

    fun toUnsignedInt(src: ByteArray): UInt {
        if (!inBoundsOf(src)) throw IndexOutOfBoundsException(
            "[toLong] $offset & $length are out of ${src.size}"
        )
        // The four bytes are reread as unsigned: FF FF FF FF gives 4294967295, not -1.
        return ByteBuffer.wrap(src, offset, length).order(ByteOrder.LITTLE_ENDIAN).int.toUInt()
    }
}
