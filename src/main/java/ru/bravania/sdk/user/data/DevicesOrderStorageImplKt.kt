/*
 * Saves and loads the device order under one shared CacheStorage key; DevicesOrderStorageImpl
 * turns a null read into an empty array.
 */
@file:JvmName("DevicesOrderStorageImplKt")

package ru.bravania.sdk.user.data

import ru.bravania.sdk.common.cache.CacheStorage

private const val KEY_DEVICES_ORDER = "devicesOrder"

internal fun CacheStorage.putDevicesOrder(order: LongArray) {
    putTyped(KEY_DEVICES_ORDER, order)
}

internal fun CacheStorage.getDevicesOrder(): LongArray? {
    return getTyped(KEY_DEVICES_ORDER, LongArray::class.java)
}
