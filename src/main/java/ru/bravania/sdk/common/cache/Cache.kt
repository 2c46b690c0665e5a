/*
 * Contract for a key-value store of raw byte entries, each carrying an etag, a server date and two
 * expiry values. Entry overrides equality so that entries with equal bytes and fields compare
 * equal, which the data-class default for a ByteArray would not do.
 */
package ru.bravania.sdk.common.cache

interface Cache {
    fun clear()
    operator fun get(key: String): Entry?
    fun initialize()
    fun invalidate(key: String, fullExpire: Boolean)
    fun put(key: String, entry: Entry)
    fun remove(key: String)
    data class Entry(

        val data: ByteArray,
        val etag: String? = null,
        val serverDate: Long = 0,
        val ttl: Long = 0,
        val softTtl: Long = 0,
    ) {
        // Compares the data by content instead of by array reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false
            if (!data.contentEquals(other.data)) return false
            if (etag != other.etag) return false
            if (serverDate != other.serverDate) return false
            if (ttl != other.ttl) return false
            return softTtl == other.softTtl
        }

        override fun hashCode(): Int {
            // Combines the fields with the usual 31 multiplier. It uses contentHashCode to agree
            // with contentEquals in equals, and a null etag counts as 0.
            var result = data.contentHashCode()
            result = 31 * result + (etag?.hashCode() ?: 0)
            result = 31 * result + serverDate.hashCode()
            result = 31 * result + ttl.hashCode()
            result = 31 * result + softTtl.hashCode()
            return result
        }
    }
}
