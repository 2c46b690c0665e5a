/*
 * Exposes three cache storages: common, app settings and user settings.
 */
package ru.bravania.sdk.cache

import ru.bravania.sdk.common.cache.CacheStorage

interface CacheStorageFactory {

    val common: CacheStorage

    val appSettings: CacheStorage

    val userSettings: CacheStorage
}
