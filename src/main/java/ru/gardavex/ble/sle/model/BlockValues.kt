/*
 * Holds one block's id, region, size and raw bytes; equality and hashing are overridden so that
 * the byte array is compared by contents, not by reference.
 */
package ru.gardavex.ble.sle.model

data class BlockValues(val id: Int, val regionId: Int, val size: Int, val data: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockValues) return false

        if (id != other.id) return false
        if (regionId != other.regionId) return false
        if (size != other.size) return false
        // data is compared by contents
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + regionId
        result = 31 * result + size
        // contentHashCode keeps the hash consistent with contents-based equals, so equal blocks
        // hash alike in sets and maps.
        result = 31 * result + data.contentHashCode()
        return result
    }
}
