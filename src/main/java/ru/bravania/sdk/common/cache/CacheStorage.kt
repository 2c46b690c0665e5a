package ru.bravania.sdk.common.cache

import java.lang.reflect.Type

/**
 * Values are serialized under string keys. Reads take a Type because T is erased at runtime.
 */
interface CacheStorage {
    /**
     * Put object to the storage for given cache key
     *
     * @param key cache key
     * @param value value for put into the cache
     */
    fun <T> putTyped(key: String, value: T)
    /**
     * Put entry into the cache, replacing any existing entry.
     */
    fun <T> put(key: String,
        entry: TypedEntry<T>)
    /**
     * Get cached object for given cache key.
     */
    fun <T> getTyped(key: String,
        type: Type): T?

    /**
     * Get cached entry for given cache key.
     */
    operator fun <T> get(key: String,
        type: Type): TypedEntry<T>?

    /**
     * Remove an entry from the cache.
     *
     * @param key Cache key to remove.
     */
    fun remove(key: String)

    /**
     * Current size of the cache in bytes.
     */
    fun size(): Long

    /**
     * Empties the cache.
     */
    fun clear()
}
