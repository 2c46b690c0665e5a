/*
 * Gives typed config reads by key, with no fetch operation exposed.
 */
package ru.bravania.lib.remoteconfig.domain

import io.reactivex.Single

interface RemoteConfigManager {
    fun getBoolean(key: String): Single<Boolean>

    fun getString(key: String): Single<String>

    fun getLong(key: String): Single<Long>
}
