/*
 * Serves a device's SmartComfort options and two per-device display flags, reading and writing
 * them through CacheStorage and the SLNet client with all work subscribed on the injected
 * scheduler. Option lists fetched or updated remotely are stored as timestamped cache entries.
 * They are then joined with a string-to-string library that is looked up in memory, then on disk
 * for the current locale language, then over the network. A failed library lookup becomes an empty
 * map, so a library failure alone never fails an options result. Updates need a list already
 * cached for the device, because the server reply carries no data.
 */
package ru.bravania.sdk.smartcomfort.data

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortRepository
import ru.gardavex.sdk.smartcomfort.domain.exception.NoCachedSmartComfortOptionsException
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionsItem
import ru.gardavex.sdk.smartcomfort.domain.model.UpdateSmartComfortOptionItem
import ru.gardavex.sdk.smartcomfort.domain.model.UpdateSmartComfortOptionsItem
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionModifierRequest
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionRequest
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsLibraryResponse
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsRequest
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsResponse
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry

/**
 * Keeps the library map and its language in two AtomicReference fields shared by every call;
 * errors from SLNet calls are converted with mapToDomainError before they reach callers.
 */
internal class SmartComfortRepositoryImpl(
    private val slnetClient: SlnetClient,
    private val cacheStorage: CacheStorage,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler,
) : SmartComfortRepository {
    /**
     * The flag is written when the Completable is subscribed, not when this method is called;
     * nothing is stored if no one subscribes.
     */
    override fun setSmartComfortShowNeeded(deviceId: Long, needed: Boolean): Completable =
        Completable
            .fromAction { cacheStorage.putSmartComfortShowNeeded(deviceId, needed) }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[setSmartComfortShowNeeded] completed") }
            .doOnError { SLog.e(TAG, "[setSmartComfortShowNeeded] failed: %s", it) }

    /**
     * Returns whatever CacheStorage holds for the device; the value for a device never written is
     * decided by CacheStorage.
     */
    override fun isSmartComfortShowNeeded(deviceId: Long): Single<Boolean> =
        Single
            .fromCallable { cacheStorage.isSmartComfortShowNeeded(deviceId) }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[isSmartComfortShowNeeded] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[isSmartComfortShowNeeded] failed: %s", it) }

    /**
     * The raw response is cached before the library is fetched, so it is kept even if mapping
     * fails later; because a library error is replaced by an empty map, the library step cannot
     * fail this Single.
     */
    override fun getSupportedOptionsRemote(deviceId: Long): Single<SmartComfortOptionsItem> =
        slnetClient
            .smartComfort
            .getSupportedSmartComfortOptions(deviceId)
            .subscribeOn(scheduler)
            .onErrorResumeNext { Single.error(it.mapToDomainError()) }
            .doOnSuccess { cacheStorage.putSmartComfortOptions(deviceId, createEntry(it)) }
            .flatMap { options ->
                getSmartComfortOptionsLibrary()
                    .onErrorReturn { emptyMap() }
                    .map { options to it }
            }
            .map { (options, library) -> options.mapToDomain(library) }
            .doOnSuccess { SLog.v(TAG, "[getSupportedOptionsRemote] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getSupportedOptionsRemote] failed: %s", it) }

    /**
     * Only the entry's ttl is checked here; the minimal reuse time stored by createEntry is not
     * read, so a cached list is served for up to seven days after it was written.
     */
    override fun getSupportedOptionsLocal(deviceId: Long): Maybe<SmartComfortOptionsItem> =
        Maybe
            .defer {
                SLog.v(TAG, "[getSupportedOptionsLocal] no args")
                // Because of defer, this read runs at each subscription on the scheduler, so a
                // later subscription sees entries written after this method was called.
                val entry = cacheStorage.getSmartComfortOptions(deviceId)
                // A missing or expired entry falls through the elvis to an empty Maybe, letting
                // callers switch to another source; a present entry goes through a Single and back
                // to a Maybe that emits once.
                entry
                    ?.takeIf { !isExpired(it) }
                    ?.let { Maybe.just(it.data) }
                    ?.flatMapSingle { options ->
                        getSmartComfortOptionsLibrary()
                            .onErrorReturn { emptyMap() }
                            .map { options to it }
                    }
                    ?.map { (options, library) -> options.mapToDomain(library) }
                    ?.toMaybe()
                    ?: Maybe.empty<SmartComfortOptionsItem>()
                        .also { SLog.v(TAG, "[getSupportedOptionsLocal] rejected (expired or null): %s", entry) }
            }.subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getSupportedOptionsLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getSupportedOptionsLocal] failed: %s", it) }

    /**
     * SLNet интерфейс на обновление опции применения “SmartComfort” не отдаёт данные в ответе,
     * возвращён такой же формат, как на получение опции.
     * Поэтому локально обновляем значения в кеше
     */
    override fun updateSmartComfortOptions(
        deviceId: Long,
        item: UpdateSmartComfortOptionsItem,
    ): Single<SmartComfortOptionsItem> = slnetClient
        .smartComfort
        .putSmartComfortOptions(
            deviceId = deviceId,
            body =
                SmartComfortOptionsRequest(
                    comfortOptions =
                        item
                            .smartComfortOptions
                            .map {
                                // Each update item becomes one request item with the same id and
                                // enabled value; a null modifier stays null in the request.
                                SmartComfortOptionRequest(
                                    id = it.id,
                                    enabled = it.enabled,
                                    modifier = it.modifier?.let { SmartComfortOptionModifierRequest(it.value) },
                                )
                            },
                ),
        ).subscribeOn(scheduler)
        .onErrorResumeNext { Completable.error(it.mapToDomainError()) }
        .andThen(Single.fromCallable { updateOptionsLocal(deviceId, item.smartComfortOptions) })
        .flatMap { options ->
            getSmartComfortOptionsLibrary()
                .onErrorReturn { emptyMap() }
                .map { options to it }
        }
        .map { (options, library) -> options.mapToDomain(library) }
        .doOnSuccess { SLog.v(TAG, "[updateSmartComfortOptions] completed") }
        .doOnError { SLog.e(TAG, "[updateSmartComfortOptions] failed: %s", it) }

    /**
     * Merges the updates into the cached server response, writes it back with fresh timestamps and
     * returns it. Without a cached entry it reports NoCachedSmartComfortOptionsException and
     * throws IllegalStateException, which fromCallable turns into an error of the update Single
     * even though the server call already completed.
     */
    private fun updateOptionsLocal(
        deviceId: Long,
        options: List<UpdateSmartComfortOptionItem>,
    ): SmartComfortOptionsResponse {
        when (val entry = cacheStorage.getSmartComfortOptions(deviceId)) {
            null -> {
                SLog.report(NoCachedSmartComfortOptionsException())
                error("SmartComfort cached options must not be null")
            }
            else ->
                return entry.data
                    .let { response ->
                        response.copy(
                            smartComfortOptions =
                                response.smartComfortOptions?.map { option ->
                                    options.find { it.id == option.id }?.let {
                                        // Matching is by id, first match winning; updates whose id
                                        // is not cached are dropped, and a null cached option list
                                        // stays null. The modifier takes the new value only when
                                        // both sides have one: an update without a modifier clears
                                        // the cached one, and a cached option without a modifier
                                        // stays without one.
                                        option.copy(
                                            enabled = it.enabled,
                                            modifier = it.modifier?.let { option.modifier?.copy(value = it.value) },
                                        )
                                    } ?: option
                                },
                        )
                    }.also {
                        // The rewritten entry gets new timestamps, so every successful update
                        // restarts the seven-day ttl.
                        cacheStorage.putSmartComfortOptions(
                            deviceId = deviceId,
                            entry = createEntry(value = it),
                        )
                    }
        }
    }

    /**
     * Same pattern as the show flag: the value is written only on subscription, on the scheduler.
     */
    override fun setSmartComfortApplyInfoNeeded(
        deviceId: Long,
        needed: Boolean,
    ): Completable =
        Completable
            .fromAction { cacheStorage.putSmartComfortApplyInfoNeeded(deviceId, needed) }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[setSmartComfortApplyInfoNeeded] completed") }
            .doOnError { SLog.e(TAG, "[setSmartComfortApplyInfoNeeded] failed: %s", it) }

    override fun isSmartComfortApplyInfoNeeded(deviceId: Long): Single<Boolean> =
        Single
            .fromCallable { cacheStorage.isSmartComfortApplyInfoNeeded(deviceId) }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[isSmartComfortApplyInfoNeeded] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[isSmartComfortApplyInfoNeeded] failed: %s", it) }

    /**
     * Memory and disk are tried first; the network Single is subscribed only when both give
     * nothing, and its result then fills both caches.
     */
    override fun getSmartComfortOptionsLibrary(): Single<Map<String, String>> =
        getSmartComfortOptionsLibraryLocal()
            .switchIfEmpty(getSmartComfortOptionsLibraryRemote())

    private fun getSmartComfortOptionsLibraryLocal(): Maybe<Map<String, String>> =
        Maybe
            .defer {
                // The in-memory map has no expiry and is tied to the language it was loaded for.
                // While that language is current, it wins over disk and network.
                smartComfortLibraryCached
                    .get()
                    .takeIf(::isInMemoryLibraryDataValid)
                    ?.let { Maybe.just(it) }
                    ?: currentLanguage()
                        .let(cacheStorage::getSmartComfortOptionsLibrary)
                        .takeIf(::isCachedLibraryDataValid)
                        ?.let {
                            // Disk hits are copied into memory together with the current language,
                            // so later calls skip the disk until the language changes. A null
                            // option list in the response becomes an empty map.
                            Maybe
                                .just(
                                    it.data.smartComfortOptions?.toMap() ?: emptyMap(),
                                ).doOnSuccess(::cacheLibraryInMemory)
                        } ?: Maybe.empty()
            }.subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getSmartComfortOptionsLibraryLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getSmartComfortOptionsLibraryLocal] failed: %s", it) }

    /**
     * Example: a map loaded while the language was "en" fails this check once the default locale
     * switches to "de", and the disk entry stored under "de" is tried instead.
     */
    private fun isInMemoryLibraryDataValid(inMemory: Map<String, String>?): Boolean =
        (inMemory != null && smartComfortLibraryLanguage.get() == currentLanguage())
            .also { SLog.v(TAG, "[isInMemoryLibraryDataValid] valid: %s", it) }

    /**
     * Called from both the disk and network paths; the language read at that moment is what later
     * lookups compare against.
     */
    private fun cacheLibraryInMemory(library: Map<String, String>) {
        smartComfortLibraryLanguage.set(currentLanguage())
        smartComfortLibraryCached.set(library)
    }

    /**
     * Null means CacheStorage has nothing stored for the language passed in; expiry follows the
     * same ttl rule as the options cache.
     */
    private fun isCachedLibraryDataValid(entry: TypedEntry<SmartComfortOptionsLibraryResponse>?): Boolean =
        (entry != null && !isExpired(entry))
            .also { SLog.v(TAG, "[isCachedLibraryDataValid] valid: %s", it) }

    /**
     * Stores the raw response on disk under the language current at success time, then the
     * converted map in memory; a null option list is cached too and yields an empty map.
     */
    private fun getSmartComfortOptionsLibraryRemote(): Single<Map<String, String>> =
        slnetClient
            .smartComfort
            .getSmartComfortOptionsLibrary()
            .subscribeOn(scheduler)
            .onErrorResumeNext { Single.error(it.mapToDomainError()) }
            .doOnSuccess { cacheStorage.putSmartComfortOptionsLibrary(currentLanguage(), createEntry(it)) }
            .map { it.smartComfortOptions?.toMap() ?: emptyMap() }
            .doOnSuccess(::cacheLibraryInMemory)
            .doOnSuccess { SLog.v(TAG, "[getSmartComfortOptionsLibraryRemote] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getSmartComfortOptionsLibraryRemote] failed: %s", it) }

    /**
     * Only the language code of the default locale is used, so regional variants of one language
     * share a cache entry.
     */
    private fun currentLanguage() = Locale.getDefault().language

    /**
     * Example: with now = 1_000_000 the entry receives 1_000_000, then 605_800_000 (now plus seven
     * days), then 87_400_000 (now plus one day), in that argument order.
     */
    private fun <T> createEntry(value: T) = timeProvider.now.let { now ->
        TypedEntry(value, now, DEFAULT_TTL + now, DEFAULT_MINIMAL_REUSE_TIME + now)
    }

    /**
     * The comparison is strict, so an entry whose ttl equals now is still treated as fresh.
     */
    private fun <T> isExpired(value: TypedEntry<T>): Boolean = value.ttl < timeProvider.now

    /**
     * Starts as null, so the first library lookup always skips memory; it is never cleared, only
     * replaced by later disk or network results.
     */
    private val smartComfortLibraryCached = AtomicReference<Map<String, String>>()

    /**
     * Language the in-memory library was loaded for.
     */
    private val smartComfortLibraryLanguage = AtomicReference<String>()

    private companion object {
        const val TAG = "SmartComfortRepository"

        // 7 days in milliseconds
        const val DEFAULT_TTL = 604_800_000L

        // 1 day in milliseconds
        const val DEFAULT_MINIMAL_REUSE_TIME = 86_400_000L
    }
}
