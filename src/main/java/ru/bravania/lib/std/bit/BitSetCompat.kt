package ru.bravania.lib.std.bit

/**
 * Read-only bits of a byte array, numbered as java.util.BitSet.valueOf numbers them: bit n is bit
 * n % 8 (least significant first) of byte n / 8.
 */
class BitSetCompat private constructor(private val bytes: ByteArray) {

    /**
     * Bits past the end of the array are false.
     */
    fun get(index: Int): Boolean {
        require(index >= 0) { "index < 0: $index" }
        val byteIndex = index / 8
        if (byteIndex >= bytes.size) return false
        return (bytes[byteIndex].toInt() shr (index % 8)) and 1 == 1
    }

    companion object {

        /**
         * The array is copied, so later changes to it are not seen.
         */
        @JvmStatic
        fun valueOf(bytes: ByteArray): BitSetCompat = BitSetCompat(bytes.copyOf())
    }
}
