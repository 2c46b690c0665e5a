/*
 * Forwards each typed read to the wrapped RemoteConfig unchanged, only moving its subscription
 * onto the injected scheduler.
 */
package ru.bravania.lib.remoteconfig.domain

import io.reactivex.Scheduler
import io.reactivex.Single

class RemoteConfigManagerImpl(
    private val remoteConfig: RemoteConfig,
    private val ioScheduler: Scheduler
) : RemoteConfigManager {
    override fun getBoolean(key: String): Single<Boolean> {
        // subscribeOn makes the underlying Single's subscribe-time work, such as setup and the SDK
        // read, start on ioScheduler instead of the caller's thread.
        return remoteConfig.getBoolean(key).subscribeOn(ioScheduler)
    }

    override fun getString(key: String): Single<String> {
        return remoteConfig.getString(key).subscribeOn(ioScheduler)
    }

    override fun getLong(key: String): Single<Long> {
        return remoteConfig.getLong(key).subscribeOn(ioScheduler)
    }
}
