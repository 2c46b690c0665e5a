/*
 * Keeps cached entries separate for each user by adding the current user id to every key before
 * get and put reach the CacheStorageImpl base. It also gives that base two caches: a
 * SharedPreferenceCache named by filename, and a DiskBasedCache as the legacy cache. getTyped and
 * putTyped go through the overridden get and put, so typed access uses the same per-user keys.
 */
package ru.bravania.sdk.cache

import android.app.Application

import java.io.File
import java.lang.reflect.Type

import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.Cache
import ru.bravania.sdk.common.cache.CacheStorageImpl
import ru.bravania.sdk.common.cache.DiskBasedCache
import ru.bravania.sdk.common.cache.TypedEntry

internal class UserCacheStorageImpl(
        private val userIdStorage: UserIdStorage,
        private val application: Application,
        rootDir: File,
        filename: String,
        maxCacheSizeInBytes: Int,
        timeProvider: TimeProvider
) : CacheStorageImpl(rootDir, filename, maxCacheSizeInBytes, timeProvider) {

    /**
     * Created and initialized on first access; the default lazy is synchronized, so initialize
     * runs at most once per instance.
     */
    override val cache: Cache by lazy {
        SharedPreferenceCache(application.applicationContext, filename).apply {
            initialize()
        }
    }

    override val legacyCache: Cache by lazy {
        DiskBasedCache(cacheDir, maxCacheSizeInBytes).apply {
            initialize()
        }
    }

    override fun <T> get(key: String, type: Type): TypedEntry<T>? {
        return super.get(entryKey(key), type)
    }

    override fun <T> put(key: String, entry: TypedEntry<T>) {
        super.put(entryKey(key), entry)
    }

    override fun <T> getTyped(key: String, type: Type): T? {
        return get<T>(key, type)?.let { it.data }
    }

    override fun <T> putTyped(key: String, value: T) {
        put(key, createEntry(value))
    }

    // Entries are scoped to the current user
    private fun entryKey(key: String): String {
        // For key "token" and user id 42 the stored key is "token_42". After the user id changes,
        // earlier entries are no longer found.
        return "${key}_${userIdStorage.userId}"
    }
}
