/*
 * Serves typed remote-config values from a RuStore remote config client, using a local
 * ConfigStorage as cache and an XML defaults resource as the last fallback. Reads use only the
 * stored map while its update timestamp is under 15 minutes old; otherwise they go through
 * syncConfig, which shares one in-flight client request via an AtomicReference state. When that
 * request fails, the read falls back to storage or defaults. fetch keeps its own cached request in
 * activeFetch; on success it rewrites the stored map, marks the state initialized, and keeps the
 * result reusable for 5 seconds.
 */
package ru.bravania.lib.remoteconfig.rustore

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.remoteconfig.AppId
import ru.rustore.sdk.remoteconfig.RemoteConfigClientBuilder
import ru.rustore.sdk.remoteconfig.RemoteConfigClientEventListener
import ru.rustore.sdk.remoteconfig.RemoteConfigException
import ru.rustore.sdk.remoteconfig.UpdateBehaviour
import ru.rustore.sdk.remoteconfig.RemoteConfig as ModuleRemoteConfig
import ru.bravania.lib.log.SLog
import ru.bravania.lib.remoteconfig.domain.ConfigXmlParser
import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.remoteconfig.domain.RemoteConfigDefaultValues
import ru.bravania.lib.remoteconfig.rustore.exception.NoSuchKeyInDefaultValues
import ru.bravania.lib.remoteconfig.rustore.exception.toRustoreRemoteConfigException
import ru.bravania.lib.remoteconfig.rustore.prefs.ConfigStorage
import ru.bravania.lib.remoteconfig.rustore.prefs.ConfigStorageImpl
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.time.TimeProvider

private const val TAG = "RustoreRemoteConfig"
// 15 минут
private const val FETCH_INTERVAL_MS = 15 * 60 * 1000L
private const val ID_CLEAR_ACTIVE_FETCH_CACHE = 1
/**
 * For this many milliseconds after a successful fetch, further fetch calls reuse the cached result
 * instead of starting a new client request.
 */
private const val LAST_FETCH_CLEAR_DELAY_MS = 5000L


class RustoreRemoteConfigImpl(
    private val context: Context,
    private val appId: String,
    private val configXmlParser: ConfigXmlParser,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler,
    private val remoteConfigDefaultValues: RemoteConfigDefaultValues,
) : RemoteConfig, RemoteConfigClientEventListener {

    /**
     * Lazy, so ConfigStorageImpl is created only on the first storage access rather than in the
     * constructor.
     */
    private val configStorage by lazy {
        ConfigStorageImpl(context)
    }
    /**
     * Holds the syncConfig state: NotInitialized, then InProgress with the shared cached request,
     * then Initialized with the loaded config. A failed request resets it to NotInitialized.
     */
    private val remoteConfig: AtomicReference<RemoteConfigInitState> =
        AtomicReference(RemoteConfigNotInitialized)
    /**
     * The current or recently finished fetch request; null means the next fetch starts a new one.
     */
    private val activeFetch = AtomicReference<Single<ModuleRemoteConfig>?>()

    private val disposables = Disposables()

    /**
     * Built eagerly with this instance as event listener, so the callbacks at the end of the class
     * receive the client's events.
     */
    private val client = RemoteConfigClientBuilder(AppId(appId), context)
        .setUpdateBehaviour(UpdateBehaviour.Actual)
        .setRemoteConfigClientEventListener(this)
        .build()

    /**
     * Each subscription calls client.getRemoteConfig() anew and bridges its success and failure
     * listeners into the Single; disposing the subscriber cancels the task.
     */
    private fun getRemoteConfig(): Single<ModuleRemoteConfig> {
        return Single.create<ModuleRemoteConfig> {
            val task = client.getRemoteConfig()
                .addOnSuccessListener(it::onSuccess)
                .addOnFailureListener(it::onError)

            it.setCancellable {
                SLog.w(TAG, "[getRemoteConfig] canceled")
                task.cancel()
            }
        }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
    }

    /**
     * Returns the shared request while one is in progress; otherwise it starts a new one. Callers
     * reach this only when storage has expired, so each expired read contacts the client again.
     */
    private fun syncConfig(): Single<ModuleRemoteConfig> {
        when (val value = remoteConfig.get()) {
            RemoteConfigNotInitialized -> {
                val task = getRemoteConfig()
                    .doOnSuccess {
                        SLog.v(
                            TAG,
                            "[syncConfig] succeed: %s",
                            it
                        )

                        // The stored map and timestamp are written before the state becomes
                        // Initialized, so reads that follow see fresh storage.
                        updateConfigData(it)

                        val single = Single.just(it)
                        remoteConfig.set(RemoteConfigInitialized(single))
                    }
                    .doOnError {
                        SLog.e(
                            TAG,
                            "[syncConfig] failed: %s",
                            it
                        )

                        // init failed - reset the state
                        remoteConfig.set(RemoteConfigNotInitialized)
                    }
                    .cache()

                // The cache() above makes concurrent callers share one request and one result. The
                // state is published before anyone subscribes, and nothing runs until the returned
                // Single is subscribed.
                remoteConfig.set(RemoteConfigInitInProgress(task))
                return task
            }
            is RemoteConfigInitInProgress -> return value.remoteConfig
            is RemoteConfigInitialized -> {
                // An old Initialized value is discarded; the recursive call then takes the
                // NotInitialized branch. If another thread already changed the state, it follows
                // that new state instead.
                remoteConfig.compareAndSet(value, RemoteConfigNotInitialized)
                return syncConfig()
            }
        }
    }

    /**
     * Only keys already in the stored map (or, with nothing stored, in the defaults) are refreshed,
     * and keys the remote config lacks are dropped from it. Synchronized with getValueOrError, so a
     * read that seeds the defaults does not overwrite a fetch that lands meanwhile.
     */
    @Synchronized
    private fun updateConfigData(it: ModuleRemoteConfig) {
        (configStorage.getConfigData() ?: remoteConfigDefaultValues.resourceId?.let(configXmlParser::parse))?.let { storedParsed ->
            val filteredData = getRemoteConfigData(
                keys = storedParsed.keys,
                remoteConfig = it
            )
            // Replaces the whole stored map with the filtered one, so keys missing remotely
            // disappear from storage.
            configStorage.setConfigData(filteredData)
        }
        // Set even when there is neither stored data nor a defaults resource, so reads treat
        // storage as fresh for the next 15 minutes.
        configStorage.setConfigUpdateTs(timeProvider.now)
    }

    /**
     * For example, keys {a, b} and a remote config holding a and c yield {a to remote value of a}.
     * b is dropped and c is never added.
     */
    private fun getRemoteConfigData(
        keys: Set<String>,
        remoteConfig: ModuleRemoteConfig
    ) = keys
        // Оставляем только ключи, присутствующие в ModuleRemoteConfig
        .filter { remoteConfig.containsKey(it) }
        // Конвертируем пары в мапу
        .associateBy(
            keySelector = { it },
            valueTransform = { remoteConfig.getString(it) }
        )


    /**
     * Concurrent or repeated calls return the same cached request until it fails or its 5-second
     * reuse window ends. Completion means storage has already been updated.
     */
    override fun fetch(): Completable {
        var localTask = activeFetch.get()
        if (localTask == null) {
            localTask = getRemoteConfig()
                .doOnSubscribe {
                    SLog.v(TAG, "[fetch] no args")
                }
                .doOnSuccess {
                    SLog.v(TAG, "[fetch] completed")

                    // Обновляем данные лишь при подтверждении завершения
                    updateConfigData(it)
                }
                .doOnError {
                    SLog.e(TAG, "[fetch] failed: %s", it)

                    // Cleared on error so the next fetch retries. The later doOnSuccess does not
                    // run on error, so the state is left untouched.
                    activeFetch.set(null)
                }
                .doOnSuccess {
                    val single = Single.just(it)
                    remoteConfig.set(RemoteConfigInitialized(single))

                    // The reuse window starts only after success, so a fetch called within 5
                    // seconds completes at once from the cached result.
                    clearActiveFetchCache()
                }
                .cache()

            activeFetch.set(localTask)
        }

        // Only completion or error is exposed; the config value itself is discarded.
        return localTask.ignoreElement()
    }

    /**
     * Schedules activeFetch to be reset to null after LAST_FETCH_CLEAR_DELAY_MS and keeps the
     * timer subscription in disposables under a fixed id.
     */
    private fun clearActiveFetchCache() {
        val disposable = Completable
            .timer(LAST_FETCH_CLEAR_DELAY_MS, TimeUnit.MILLISECONDS)
            .doOnComplete {
                SLog.v(TAG, "[clearActiveFetchCache] completed")
            }
            .subscribe {
                activeFetch.set(null)
            }
        disposables.add(ID_CLEAR_ACTIVE_FETCH_CACHE, disposable)
    }

    override fun getBoolean(key: String): Single<Boolean> {
        return Single.defer {
            // For example, with an update timestamp of 0 and now at 900001 ms, the gap exceeds
            // 900000, so the client is consulted.
            if (configStorage.isExpiredOrNull()) {
                syncConfig().map {
                    it.getBooleanValue(key)
                }
                    .onErrorResumeNext { throwable ->
                        // Пытаемся взять хоть что-то из кеша
                        Single.fromCallable {
                            // Runs only when syncConfig or the mapping failed. It reads storage,
                            // seeding defaults if storage is empty.
                            configStorage.getValueOrError(key).toBoolean()
                        }
                            .onErrorResumeNext {
                                // If the cache also fails, the original client error is reported
                                // after conversion, and the cache error is dropped.
                                Single.error(throwable.toRustoreRemoteConfigException())
                            }
                    }
            } else {
                // The fresh path never touches the client. Because it runs inside defer, a missing
                // key becomes an error of the Single rather than a thrown exception.
                Single.just(configStorage.getValueOrError(key).toBoolean())
            }
        }.subscribeOn(scheduler).observeOn(scheduler)
    }

    /**
     * Same flow as getBoolean, with no conversion of the stored string.
     */
    override fun getString(key: String): Single<String> {
        return Single.defer {
            if (configStorage.isExpiredOrNull()) {
                syncConfig().map {
                    it.getStringValue(key)
                }
                    .onErrorResumeNext { throwable ->
                        Single.fromCallable {
                            configStorage.getValueOrError(key)
                        }
                            .onErrorResumeNext {
                                Single.error(throwable.toRustoreRemoteConfigException())
                            }
                    }
            } else {
                Single.just(configStorage.getValueOrError(key))
            }
        }.subscribeOn(scheduler).observeOn(scheduler)
    }

    /**
     * Same flow as getBoolean. A stored value that is not a valid long makes toLong throw, which
     * is emitted as an error.
     */
    override fun getLong(key: String): Single<Long> {
        return Single.defer {
            if (configStorage.isExpiredOrNull()) {
                syncConfig().map {
                    it.getLongValue(key)
                }
                    .onErrorResumeNext { throwable ->
                        Single.fromCallable {
                            configStorage.getValueOrError(key).toLong()
                        }
                            .onErrorResumeNext {
                                Single.error(throwable.toRustoreRemoteConfigException())
                            }
                    }
            } else {
                Single.just(configStorage.getValueOrError(key).toLong())
            }
        }.subscribeOn(scheduler).observeOn(scheduler)
    }

    /**
     * Keys the remote config lacks are answered from storage or defaults, which may throw
     * NoSuchKeyInDefaultValues inside the map step.
     */
    private fun ModuleRemoteConfig.getBooleanValue(key: String): Boolean {
        return if (containsKey(key)) {
            getBoolean(key)
        } else {
            configStorage.getValueOrError(key).toBoolean()
        }
    }

    private fun ModuleRemoteConfig.getStringValue(key: String): String {
        return if (containsKey(key)) {
            getString(key)
        } else {
            configStorage.getValueOrError(key)
        }
    }

    private fun ModuleRemoteConfig.getLongValue(key: String): Long {
        return if (containsKey(key)) {
            getLong(key)
        } else {
            configStorage.getValueOrError(key).toLong()
        }
    }

    // region RemoteConfigClientEventListener implementation
    override fun backgroundJobErrors(exception: RemoteConfigException.BackgroundConfigUpdateError) {
        // The client event callbacks below only log; none of them changes state or storage.
        SLog.e(TAG, "[backgroundJobErrors] exception: %s", exception)
    }

    override fun firstLoadComplete() {
        SLog.v(TAG, "[firstLoadComplete] no args")
    }

    override fun initComplete() {
        SLog.v(TAG, "[initComplete] no args")
    }

    override fun memoryCacheUpdated() {
        SLog.v(TAG, "[memoryCacheUpdated] no args")
    }

    override fun persistentStorageUpdated() {
        SLog.v(TAG, "[persistentStorageUpdated] no args")
    }

    override fun remoteConfigNetworkRequestFailure(throwable: Throwable) {
        SLog.e(TAG, "[remoteConfigNetworkRequestFailure] throwable: %s", throwable)
    }

    // endregion RemoteConfigClientEventListener implementation

    private fun ConfigStorage.isExpiredOrNull(): Boolean =
        getConfigUpdateTs() == null || (
                timeProvider.now - getConfigUpdateTs()!! > FETCH_INTERVAL_MS
                )

    /**
     * Synchronized with updateConfigData, so seeding defaults and storing fetched data cannot
     * interleave.
     */
    @Synchronized
    @Throws(NoSuchKeyInDefaultValues::class)
    private fun ConfigStorage.getValueOrError(key: String): String {
        // Uses the stored map if present. Otherwise it parses the defaults resource and persists
        // it, so later reads skip parsing. The method throws if neither source exists or the key
        // is absent.
        return (this
            .getConfigData()
            ?: remoteConfigDefaultValues
                .resourceId?.toInt()
                ?.let {
                    configXmlParser.parse(it)
                }
                ?.also {
                    setConfigData(it)

                    SLog.v(
                        TAG,
                        "[getValueOrError] configData is null; set default values"
                    )
                })
            ?.let { configXmlMap: Map<String, String> ->
                if (configXmlMap.containsKey(key)) {
                    configXmlMap
                } else {
                    null
                }
            }
            ?.get(key)
            ?: throw NoSuchKeyInDefaultValues("Key $key not found in RemoteConfigDefaultValues")
    }
}
