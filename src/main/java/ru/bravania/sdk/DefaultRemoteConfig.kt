package ru.bravania.sdk

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.remoteconfig.domain.RemoteConfig

/**
 * Remote config used when the host supplies none: fetch has nothing to load, and every key is
 * unknown, so each getter fails with UnknownRemoteConfigException.
 */
class DefaultRemoteConfig : RemoteConfig {

    override fun fetch(): Completable = Completable.complete()

    override fun getBoolean(key: String): Single<Boolean> = Single.error(UnknownRemoteConfigException())

    override fun getString(key: String): Single<String> = Single.error(UnknownRemoteConfigException())

    override fun getLong(key: String): Single<Long> = Single.error(UnknownRemoteConfigException())
}
