/*
 * Refreshes config through fetch and reads boolean, string or long values by key as Rx types.
 */
package ru.bravania.lib.remoteconfig.domain

import io.reactivex.Completable
import io.reactivex.Single

interface RemoteConfig {

    fun fetch(): Completable

    fun getBoolean(key: String): Single<Boolean>

    fun getString(key: String): Single<String>

    fun getLong(key: String): Single<Long>
}
