/*
 * Reads a service message and its restriction type from remote config and caches the result in one
 * CacheStorage slot with hard and soft expiry times. Both public calls go through
 * getServiceMessageImpl. It fetches remote config once per instance, reads the remote type, and
 * then either returns the cached entry or reloads the message from remote config, which also
 * rewrites the cache. markAsRead runs the same lookup and then stores a copy flagged as read. All
 * work is subscribed on the injected scheduler.
 */
package ru.bravania.sdk.servicemessage.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import ru.bravania.lib.log.SLog
import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.servicemessage.domain.ServiceMessageRepository
import ru.bravania.sdk.servicemessage.domain.model.NoConfigDelivered
import ru.bravania.sdk.servicemessage.domain.model.RestrictionType
import ru.bravania.sdk.servicemessage.domain.model.ServiceMessageDataInternal

class ServiceMessageRepositoryImpl(
    private val remoteConfig: RemoteConfig,
    private val cacheStorage: CacheStorage,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) : ServiceMessageRepository {

    /**
     * Set only after a fetch completes. A failed fetch leaves it false, so the next subscription
     * tries again.
     */
    private var isFetched = false

    /**
     * The logging hooks only observe the stream. Errors such as NoConfigDelivered reach the
     * subscriber unchanged.
     */
    override fun getServiceMessage(): Single<ServiceMessageDataInternal> =
        getServiceMessageImpl()
            .doOnSubscribe { SLog.v(TAG, "[getServiceMessage] remoteConfig: %s", remoteConfig) }
            .doOnSuccess { SLog.d(TAG, "[getServiceMessage] success: %s", it) }
            .doOnError { SLog.e(TAG, "[getServiceMessage] failed: %s", it) }
            .subscribeOn(scheduler)

    /**
     * The write goes through createEntry, so marking a message as read also gives its entry new
     * expiry times counted from now.
     */
    override fun markAsRead(): Completable =
        getServiceMessageImpl()
            .map { message -> ServiceMessageDataInternal(message.json, message.type, true) }
            .doOnSubscribe { SLog.v(TAG, "[markAsRead] no args") }
            .doOnSuccess { SLog.d(TAG, "[markAsRead] success: %s", it) }
            .doOnSuccess { message -> cacheStorage.putServiceMessage(createEntry(message)) }
            .doOnError { SLog.e(TAG, "[markAsRead] failed: %s", it) }
            .ignoreElement()
            .subscribeOn(scheduler)

    // Serves the cached message while its type matches the remote one and it has not expired.
    private fun getServiceMessageImpl(): Single<ServiceMessageDataInternal> {
        // Wrapping in create defers ensureFetched until subscription, so isFetched is checked each
        // time someone subscribes and not when the Single is built.
        return Single.create { emitter ->
            val source = ensureFetched()
                .andThen(remoteConfig.getLong(TYPE_TAG))
                .flatMap { typeRemote ->
                    val entry = cacheStorage.getServiceMessage()
                    SLog.v(
                        TAG,
                        "[getServiceMessageImpl] remoteType = %s cacheType = %s cacheReadValue = %s",
                        typeRemote,
                        entry?.data?.type?.typeId,
                        entry?.data?.read
                    )
                    // A mismatch forces a reload. For example, a cached typeId of 3 against a
                    // remote value of 5 goes remote even if the entry has not expired.
                    if (entry == null || entry.data.type.typeId != typeRemote || entry.isExpired()) {
                        SLog.w(TAG, "[getServiceMessageImpl] rejected (expired or null): %s", entry)
                        getServiceMessageRemote()
                    } else {
                        // The soft expiry is only logged here. It does not choose between the
                        // local and remote paths.
                        SLog.d(TAG, "[getServiceMessageImpl] succeed(refreshNeeded=%s): %s", entry.refreshNeeded(), entry)
                        if (entry.isExpired()) {
                            SLog.v(TAG, "[getServiceMessageImpl] get remote: %s", entry.data)
                            getServiceMessageRemote()
                        } else {
                            SLog.v(TAG, "[getServiceMessageImpl] get local: %s", entry.data)
                            getServiceMessageLocal(entry)
                        }
                    }
                }
            // Handing the inner disposable to the emitter means that disposing the outer Single
            // also cancels the config reads.
            emitter.setDisposable(source.subscribeBy(onError = emitter::onError, onSuccess = emitter::onSuccess))
        }
    }

    private fun ensureFetched(): Completable {
        if (isFetched) {
            return Completable.complete()
        }
        // The flag is set in doOnComplete, so a stream that errors or is disposed before
        // completing never marks the config as fetched.
        return remoteConfig.fetch().doOnComplete { isFetched = true }
    }

    private fun getServiceMessageLocal(
        entry: TypedEntry<ServiceMessageDataInternal>
    ): Single<ServiceMessageDataInternal> {
        return Single.just(entry.data)
    }

    /**
     * Reads the type and the message together. Any of three outcomes ends the Single with an
     * error: an empty message, a typeId with no matching RestrictionType, or a failed read.
     */
    private fun getServiceMessageRemote(): Single<ServiceMessageDataInternal> {
        return Single.create { emitter ->
            SLog.v(TAG, "[getServiceMessageRemote] no args")
            val disposable = remoteConfig
                .getLong(TYPE_TAG)
                .zipWith(remoteConfig.getString(MESSAGE_TAG))
                .subscribeBy(
                    onError = { throwable ->
                        SLog.e(TAG, "[getServiceMessageRemote] error: %s", throwable)
                        emitter.onError(throwable)
                    },
                    onSuccess = { (typeId, message) ->
                        SLog.v(TAG, "[getServiceMessageRemote] success. message = %s type = %s", message, typeId)
                        if (message.isEmpty()) {
                            // Return is needed so that an empty message does not also fall through
                            // to the type lookup and emit a second time.
                            emitter.onError(NoConfigDelivered())
                            return@subscribeBy
                        }
                        val type = RestrictionType.values().firstOrNull { type -> type.typeId == typeId }
                        type?.let {
                            // The remote result is cached before it is emitted, so later calls
                            // within the expiry window are served locally.
                            val data = ServiceMessageDataInternal(message, it)
                            cacheStorage.putServiceMessage(createEntry(data))
                            emitter.onSuccess(data)
                        } ?: emitter.onError(NoConfigDelivered())
                    }
                )
            emitter.setDisposable(disposable)
        }
    }

    /**
     * Expiry times are offsets from now. An entry written at now = 1000 gets ttl 7201000 and
     * softTtl 3000.
     */
    private fun <T> createEntry(data: T): TypedEntry<T> {
        val now = timeProvider.now
        return TypedEntry(
            data,
            now,
            EXPIRED + now,
            SOFT_EXPIRED + now
        )
    }

    /**
     * The comparison is strict, so an entry whose ttl equals the current time still counts as
     * valid.
     */
    private fun <T> TypedEntry<T>.isExpired(): Boolean = ttl < timeProvider.now

    private fun <T> TypedEntry<T>.refreshNeeded(): Boolean = softTtl < timeProvider.now
}

/**
 * Hard lifetime added to the creation time, in the same units as timeProvider.now.
 */
private const val EXPIRED: Long = 7200000

/**
 * Soft lifetime, used only by refreshNeeded.
 */
private const val SOFT_EXPIRED: Long = 2000

private const val APP_PREFIX = "sl2"
private const val REMOTE_CONFIG = "remote_config"
private const val TAG = "ServiceMessageRepositoryImpl"
/**
 * Keys read from remote config, here sl2_notification_type and sl2_notification_message.
 */
private const val TYPE_TAG = APP_PREFIX + "_notification_type"
private const val MESSAGE_TAG = APP_PREFIX + "_notification_message"

/**
 * A single fixed key, remote_config_cache, so each put replaces the one stored message entry.
 */
private fun remoteConfigCacheKey() = REMOTE_CONFIG + "_cache"

/**
 * Returns null when nothing is stored, which getServiceMessageImpl treats as a cache miss and
 * handles by reloading from remote config.
 */
internal fun CacheStorage.getServiceMessage(): TypedEntry<ServiceMessageDataInternal>? = get(
    remoteConfigCacheKey(),
    ServiceMessageDataInternal::class.java
)

internal fun CacheStorage.putServiceMessage(entry: TypedEntry<ServiceMessageDataInternal>) {
    put(remoteConfigCacheKey(), entry)
}
