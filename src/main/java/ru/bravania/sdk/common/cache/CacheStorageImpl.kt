/*
 * Stores arbitrary objects as Gson JSON bytes in a disk-based cache under rootDir/filename.
 * putTyped stamps a value with its creation time and two expiry times, put encodes the value to
 * bytes, and get decodes the bytes back with the caller's Type. When the main cache misses, get
 * falls back to the optional legacyCache and copies any hit into the main cache. put, remove and
 * get log and swallow failures, with get returning null; clear passes failures through.
 */
package ru.bravania.sdk.common.cache

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Type
import ru.bravania.lib.log.SLog
import ru.bravania.lib.time.TimeProvider

internal open class CacheStorageImpl(
    rootDir: File,
    filename: String,
    private val maxCacheSizeInBytes: Int,
    private val timeProvider: TimeProvider,
) : CacheStorage {
    private val gson = Gson()

    protected open val legacyCache: Cache? = null

    protected val cacheDir: File = File(rootDir, filename)

    /**
     * Built on first access with the byte limit, and initialize() runs before the cache is handed
     * to any caller.
     */
    protected open val cache: Cache by lazy {
        DiskBasedCache(cacheDir, maxCacheSizeInBytes).apply { initialize() }
    }

    override fun <T> getTyped(key: String, type: Type): T? {
        return get<T>(key, type)?.data
    }

    override fun <T> putTyped(key: String, value: T) = put(key,
        createEntry(value))

    protected fun <T> createEntry(obj: T): TypedEntry<T> {
        val now = timeProvider.now
        // The later stamps are now plus 24 hours and now plus 12 hours, in milliseconds. For
        // example, now = 1000 gives 86_401_000 and 43_201_000.
        return TypedEntry( obj, now,now+ 24 * 60 * 60 * 1000L, now + 12 * 60 * 60 * 1000L)
    }


    override fun <T> put(key: String, entry: TypedEntry<T>) {
        runCatching {
            // The entry's created time is stored as serverDate, and etag stays at its default of
            // null.
            cache.put(
                key,
                Cache.Entry(
                    data = encode(entry.data),
                    ttl = entry.ttl,
                    serverDate = entry.created,
                    softTtl = entry.softTtl,
                )
            )
        }.onFailure {
            SLog.e(TAG,it,"[put] failed: %s",it)
        }
    }

    override fun remove(key: String) {
        runCatching {
            cache.remove(key)
        }.onFailure {
            SLog.e(TAG,it,"[remove] failed: %s",it)
        }
    }

    override fun <T> get(key: String, type: Type): TypedEntry<T>? = runCatching {
        // The legacy cache is consulted only when the main cache has no entry for the key.
        cache[key]?.let {
            TypedEntry<T>(decode(it.data, type), it.serverDate, it.ttl, it.softTtl)
        } ?: legacyCache?.get(key)?.let {
            SLog.w(TAG, "[get] get %s from legacy cache: %s", key, it)
            // Copying the hit into the main cache lets later reads skip the legacy cache; the
            // legacy entry is left in place.
            cache.put(key, it)
            TypedEntry<T>(decode(it.data, type), it.serverDate, it.ttl, it.softTtl)
        }
    }.onFailure {
        SLog.e(TAG, it, "[get] failed: %s", it)
    }.getOrNull()

    override fun size(): Long {
        // lazy init
        cache

        // The size in bytes is measured on the directory itself, not asked of the cache.
        return cacheDir.size()
    }

    override fun clear() {
        // There is no runCatching here, unlike put, remove and get, so an exception from the cache
        // reaches the caller.
        cache.clear()
    }

    private fun <T> encode(value: T): ByteArray {
        val bo = ByteArrayOutputStream()
        // use closes the buffered writer, which flushes it, before toByteArray reads the bytes.
        bo.writer().buffered().use {
            // Serializes using the runtime class of the value. A null value throws at !!, and
            // put's runCatching then logs the failure.
            gson.toJson(value, value!!::class.java, it)
        }
        return bo.toByteArray()
    }

    /**
     * Passing the full Type lets Gson rebuild generic types along with their type arguments.
     */
    private fun <T> decode(data: ByteArray, type: Type) = JsonReader(
        ByteArrayInputStream(data)
            .reader()
            .buffered()
    ).use { r -> gson.fromJson<T>(r, type) }

    private val Cache.Entry.isExpired get() = ttl < timeProvider.now
    private val Cache.Entry.refreshNeeded get() = softTtl < timeProvider.now

    private companion object {
        private const val TAG = "CacheStorage"
    }
}
