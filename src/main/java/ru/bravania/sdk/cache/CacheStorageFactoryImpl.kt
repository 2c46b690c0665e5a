/*
 * Builds three cache storages lazily, each backed by its own file name and size cap under one
 * shared root cache directory. The root directory is resolved once, on first access to any
 * storage. The user-settings storage is built by UserCacheStorageImpl, which also receives the
 * user id storage and the application.
 */
package ru.bravania.sdk.cache

import android.app.Application
import java.io.File
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.CacheStorageImpl

private const val TAG = "CacheStorageFactory"

/**
 * Caps are in bytes: 28 * 1024 * 1024 = 29,360,128 here, and 2,097,152 for the two settings
 * caches.
 */
private const val MAX_CACHE_SIZE_COMMON = 28 * 1024 * 1024 // ~ 28mb
private const val MAX_CACHE_SIZE_USER_SETTINGS = 2 * 1024 * 1024 // ~ 2mb
private const val MAX_CACHE_SIZE_SETTINGS = 2 * 1024 * 1024 // ~ 2mb


private const val FILENAME_COMMON = "cache_common"
private const val FILENAME_USER_SETTINGS = "cache_user_settings"
private const val FILENAME_SETTINGS = "cache_settings"

class CacheStorageFactoryImpl(private val userIdStorage: UserIdStorage,
                              private val application: Application,
                              private val timeProvider: TimeProvider) : CacheStorageFactory {

    private val rootDir: File by lazy {
        SLog.v(TAG, "[rootDir] init")
        // externalCacheDir can be null, for example when external storage is unavailable, so the
        // internal cache dir is used instead.
        val externalCacheDir = application.externalCacheDir ?: application.cacheDir
        SLog.v(TAG, "[rootDir] dir: %s", externalCacheDir)
        externalCacheDir
    }

    override val common by lazy {
        // The cast makes the lazy property's type the CacheStorage interface instead of the
        // implementation class.
        CacheStorageImpl(rootDir, FILENAME_COMMON, MAX_CACHE_SIZE_COMMON, timeProvider) as CacheStorage
    }

    override val appSettings by lazy {
        CacheStorageImpl(rootDir, FILENAME_SETTINGS, MAX_CACHE_SIZE_SETTINGS, timeProvider) as CacheStorage
    }

    override val userSettings by lazy {
        UserCacheStorageImpl(userIdStorage, application, rootDir, FILENAME_USER_SETTINGS,
                MAX_CACHE_SIZE_USER_SETTINGS, timeProvider) as CacheStorage
    }
}
