/*
 * Keeps user settings in the cache: one unauthorized-control entry under a fixed key, and
 * main-screen settings under one key per device. Each write is a Completable and each read is a
 * Maybe, and all of them run on the injected scheduler when subscribed. A read completes empty
 * when nothing is cached, so callers must handle the no-value case themselves.
 */
package ru.bravania.sdk.appsettings.data

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.appsettings.domain.UserSettingsRepository
import ru.bravania.sdk.appsettings.domain.model.MainScreenSettings
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings
import ru.bravania.sdk.common.cache.CacheStorage

private const val TAG = "UserSettingsRepositoryImpl"
private const val KEY_UNAUTHORIZED_CONTROL_SETTINGS = "unauthorizedControlSettings"
private const val KEY_MAIN_SCREEN_SETTINGS = "mainScreenSettings"

internal class UserSettingsRepositoryImpl(
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler
) : UserSettingsRepository {

    /**
     * The put runs only when the Completable is subscribed; an exception thrown by the cache
     * arrives as onError.
     */
    override fun setUnauthorizedControl(settings: UnauthorizedControlSettings): Completable =
        Completable.fromAction { cacheStorage.putUnauthorizedControlSettings(settings) }
            .subscribeOn(scheduler)

    override fun getUnauthorizedControl(): Maybe<UnauthorizedControlSettings> {
        // defer delays the cache read until subscription, so every subscription sees the current
        // entry and the read runs on the scheduler.
        return Maybe.defer {
            val entry = cacheStorage.getUnauthorizedControlSettings()
            if (entry == null) {
                Maybe.empty()
            } else {
                Maybe.just(entry)
                    .also { SLog.v(TAG, "[getUnauthorizedControl] entry: %s", entry) }
            }
        }.subscribeOn(scheduler)
    }

    /**
     * Because the key depends on deviceId, writing settings for one device leaves other devices'
     * settings untouched.
     */
    override fun setMainScreenSettings(deviceId: Long, settings: MainScreenSettings): Completable =
        Completable.fromAction { cacheStorage.putMainScreenSettings(deviceId, settings) }
            .subscribeOn(scheduler)

    override fun getMainScreenSettings(deviceId: Long): Maybe<MainScreenSettings> {
        return Maybe.defer {
            val entry = cacheStorage.getMainScreenSettings(deviceId)
            if (entry == null) {
                Maybe.empty()
            } else {
                Maybe.just(entry)
                    .also { SLog.v(TAG, "[getMainScreenSettings] entry: %s", entry) }
            }
        }.subscribeOn(scheduler)
    }

    /**
     * Returns null when nothing is stored under the key, and the read methods turn that null into
     * an empty Maybe.
     */
    private fun CacheStorage.getUnauthorizedControlSettings(): UnauthorizedControlSettings? {
        return getTyped(
            KEY_UNAUTHORIZED_CONTROL_SETTINGS,
            UnauthorizedControlSettings::class.java
        )
    }

    private fun CacheStorage.putUnauthorizedControlSettings(entry: UnauthorizedControlSettings) {
        putTyped(KEY_UNAUTHORIZED_CONTROL_SETTINGS, entry)
    }

    /**
     * The device-specific key must match the one the put path builds, or reads will miss what was
     * written.
     */
    private fun CacheStorage.getMainScreenSettings(deviceId: Long): MainScreenSettings? {
        return getTyped(
            key = getMainScreenSettingsKey(deviceId),
            type = MainScreenSettings::class.java
        )
    }

    private fun CacheStorage.putMainScreenSettings(deviceId: Long, entry: MainScreenSettings) {
        putTyped(getMainScreenSettingsKey(deviceId), entry)
    }

    /**
     * Appends the device id after an underscore, for example deviceId 42 gives
     * "mainScreenSettings_42" and -3 gives "mainScreenSettings_-3".
     */
    private fun getMainScreenSettingsKey(deviceId: Long): String {
        return "${KEY_MAIN_SCREEN_SETTINGS}_$deviceId"
    }
}
