/*
 * Loads app properties from the remote client and falls back to a local cache when the remote call
 * fails. Each remote success is written to the cache, so the fallback returns the last good
 * result, or an empty list if nothing was cached. Both paths run their work on the injected
 * scheduler.
 */
package ru.bravania.sdk.appproperties.data

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.SlidClient
import ru.bravania.sdk.appproperties.domain.AppPropertiesRepository
import ru.bravania.sdk.appproperties.domain.model.AppProperties
import ru.bravania.sdk.common.cache.CacheStorage

private const val TAG = "AppPropertiesRepository"

private const val KEY_APP_PROPERTIES = "appProperties"

internal class AppPropertiesRepositoryImpl(
    private val slidClient: SlidClient,
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler
) : AppPropertiesRepository {

    /**
     * Any remote error, including a mapping error for a null name or value, switches to the cache;
     * errors from the local path itself still reach the subscriber.
     */
    override fun getAppProperties(): Single<AppProperties> =
        getAppPropertiesRemote()
            .onErrorResumeNext { getAppPropertiesLocal() }
            .doOnSubscribe { SLog.v(TAG, "[getAppProperties] no args") }
            .doOnSuccess { SLog.v(TAG, "[getAppProperties] succeed: %s", it) }

    /**
     * Caching runs on success of the mapped result, so only fully mapped properties are stored.
     */
    private fun getAppPropertiesRemote(): Single<AppProperties> =
        slidClient.getApp()
            .getAppProperties()
            .map { AppProperties(it.mapToDomain()) }
            .doOnSuccess { SLog.v(TAG, "[getAppPropertiesRemote] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getAppPropertiesRemote] failed: %s", it) }
            .subscribeOn(scheduler)
            .doOnSuccess { cacheStorage.putAppProperties(it) }

    private fun getAppPropertiesLocal(): Single<AppProperties> =
        Single.fromCallable { cacheStorage.getAppProperties() ?: AppProperties(emptyList()) }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[getAppPropertiesLocal] no args") }
            .doOnSuccess { SLog.v(TAG, "[getAppPropertiesLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getAppPropertiesLocal] failed: %s", it) }

    private fun CacheStorage.putAppProperties(appProperties: AppProperties) =
        putTyped(KEY_APP_PROPERTIES, appProperties)

    private fun CacheStorage.getAppProperties(): AppProperties? =
        getTyped(KEY_APP_PROPERTIES, AppProperties::class.java)
}
