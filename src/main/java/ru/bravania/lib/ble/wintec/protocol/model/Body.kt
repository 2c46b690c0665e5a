/*
 * Wraps exactly 16 bytes as the data section of a packet, with each subclass choosing how those
 * bytes are filled. Equality and hashing go by content, and getBit reads single bits through a
 * BitSetCompat rebuilt on every call.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import ru.bravania.lib.std.bit.BitSetCompat
import ru.bravania.lib.std.kotlin.toHexString

/**
 *   0.........7
 * 0 |----------|
 * 1 |----------|
 * 2 |----------|
 * 3 |----------|
 * 4 |----------|
 * 5 |----------|
 * 6 |----------|
 * 7 |----------|
 * 8 |----------|
 * 9 |----------|
 * 0 |----------|
 * 1 |----------|
 * 2 |----------|
 * 3 |----------|
 * 4 |----------|
 * 5 |----------|
 */
sealed class Body(
    protected val value: ByteArray,
) {
    /**
     * Built on each bit read from the 16 bytes; getBit takes indexes 0 to 127.
     */
    private val bitSet: BitSetCompat get() = BitSetCompat.valueOf(value)

    /**
     * Every subclass passes its array through here, so any length other than 16 fails at
     * construction with an IllegalStateException from check.
     */
    init {
        check(value.size == 16) { "Illegal body size: ${value.size}" }
    }

    override fun toString(): String {
        return "Body(${value.toHexString()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any Body subclass is accepted here, so a BodyEmpty and a BodyCustom holding the same
        // bytes compare equal.
        if (other !is Body) return false
        if (!value.contentEquals(other.value)) return false
        return true
    }

    override fun hashCode(): Int {
        return value.contentHashCode()
    }

    val size: Int get() = value.size
    fun first(): Byte = value.first()
    operator fun get(index: Int) = value[index]
    internal fun copyInto(destination: ByteArray, destinationOffset: Int = 0) = value.copyInto(
        destination = destination,
        destinationOffset = destinationOffset,
    )

    /**
     * @param index 0...127
     */
    fun getBit(index: Int): Boolean = bitSet.get(index)
}
