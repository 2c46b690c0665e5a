/*
 * Reads and writes app settings through the storage object, reports cache and database sizes, and
 * clears the cache, each as an RxJava source that runs on the injected scheduler.
 * Unauthorized-control settings are looked up first in the cache under a fixed key. If none is
 * found, the value inside the stored app settings is used. The work inside fromCallable,
 * fromAction and defer runs only at subscription, so storage is not touched until a caller
 * subscribes.
 */
package ru.bravania.sdk.appsettings.data

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.SdkConfig
import ru.bravania.sdk.android.FileHelper
import ru.bravania.sdk.appsettings.data.storage.AppSettingsStorage
import ru.bravania.sdk.appsettings.domain.AppSettingsRepository
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry

private const val TAG = "AppSettingsRepository"
/**
 * This is the same string as the key UserSettingsRepositoryImpl uses for its unauthorized-control
 * entry.
 */
private const val KEY_UNAUTHORIZED_CONTROL_SETTINGS = "unauthorizedControlSettings"

internal class AppSettingsRepositoryImpl(
    private val storage: AppSettingsStorage,
    private val cacheStorage: CacheStorage,
    private val sdkConfig: SdkConfig,
    private val fileHelper: FileHelper,
    private val scheduler: Scheduler
) : AppSettingsRepository {

    /**
     * Reads storage.appSettings on the scheduler at each subscription and logs the result or the
     * error without changing it.
     */
    override fun getSettings(): Single<AppSettings> = Single.fromCallable { storage.appSettings }
        .subscribeOn(scheduler)
        .doOnSuccess { SLog.v(TAG, "[getSettings] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getSettings] failed: %s", it) }

    override fun setSettings(appSettings: AppSettings): Completable =
        Completable.fromAction { storage.appSettings = appSettings }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[getSettings] completed") }
            .doOnError { SLog.e(TAG, "[getSettings] failed: %s", it) }

    override fun getUnauthorizedControl(): Maybe<UnauthorizedControlSettings> =
        Maybe.defer {
            // A cache hit emits the entry's data field. On a cache miss, this falls back to the
            // stored app settings instead of completing empty.
            cacheStorage.getUnauthorizedControlSettings()?.let { Maybe.just(it.data) } ?: Maybe.just(
                storage.appSettings.unauthorizedControl
            )
        }
            .subscribeOn(scheduler)

    /**
     * Each call queries the cache size afresh at subscription; the result is not held between
     * calls.
     */
    override fun getCacheSize(): Single<Long> = Single.fromCallable { cacheStorage.size() }
        .subscribeOn(scheduler)

    override fun clearCache(): Completable = Completable.fromAction { cacheStorage.clear() }
        .subscribeOn(scheduler)

    /**
     * Measures the length of the database file, which is found by the name in the SDK's database
     * config.
     */
    override fun getDatabaseSize(): Single<Long> =
        Single.fromCallable { fileHelper.getFileByName(sdkConfig.dbConfig.name).length() }
            .subscribeOn(scheduler)

    /**
     * Looks up the fixed key as a TypedEntry whose data holds the settings; null means nothing is
     * cached.
     */
    private fun CacheStorage.getUnauthorizedControlSettings(): TypedEntry<UnauthorizedControlSettings>? {
        return get(
            key = KEY_UNAUTHORIZED_CONTROL_SETTINGS,
            type = UnauthorizedControlSettings::class.java
        )
    }
}
