/*
 * Keeps the device order in CacheStorage; reading returns an empty array when the cache gives
 * nothing.
 */
package ru.bravania.sdk.user.data

import ru.bravania.sdk.common.cache.CacheStorage

class DevicesOrderStorageImpl(
    private val cacheStorage: CacheStorage,
) : DevicesOrderStorage {
    override var devicesOrder: LongArray
        get() = cacheStorage.getDevicesOrder() ?: longArrayOf()
        set(order) {
            cacheStorage.putDevicesOrder(order)
        }
}
