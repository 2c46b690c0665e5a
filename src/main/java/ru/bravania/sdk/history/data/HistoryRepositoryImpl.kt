package ru.bravania.sdk.history.data

import androidx.sqlite.db.SimpleSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.internal.operators.single.SingleJust
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.event.EventDescriptionV5
import ru.bravania.lib.slnet.model.event.EventDescriptionsV5
import ru.bravania.lib.slnet.model.event.EventErrorV5
import ru.bravania.lib.slnet.model.event.EventErrorsV5
import ru.bravania.lib.slnet.model.event.EventSourceV5
import ru.bravania.lib.slnet.model.event.EventSourcesV5
import ru.bravania.lib.slnet.model.event.Period
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.history.data.db.EventEntity
import ru.bravania.sdk.history.data.db.HistoryDao
import ru.bravania.sdk.history.data.storage.HistoryDayLoadedStorage
import ru.bravania.sdk.history.data.storage.HistoryStorage
import ru.bravania.sdk.history.domain.HistoryRepository
import ru.bravania.sdk.history.domain.model.Event
import ru.bravania.sdk.history.domain.model.EventGroup
import ru.bravania.sdk.history.domain.model.Filter

private const val TAG = "HistoryRepository"
/**
 * Seven days in milliseconds, 7 * 24 * 3600 * 1000 = 604,800,000. Used as the hard expiry of
 * catalogue cache entries.
 */
private const val TTL = 7 * 24 * 3600 * 1000L
/**
 * One day in milliseconds, 24 * 3600 * 1000 = 86,400,000. Used as the soft refresh mark of
 * catalogue cache entries.
 */
private const val SOFT_TTL = 24 * 3600 * 1000L

internal class HistoryRepositoryImpl(
    private val historyStorage: HistoryStorage,
    private val historyDayLoadedStorage: HistoryDayLoadedStorage,
    private val cacheStorage: CacheStorage,
    private val historyDao: HistoryDao,
    private val slnetClient: SlnetClient,
    private val timeProvider: TimeProvider,
    private val localeManager: LocaleManager,
    private val scheduler: Scheduler
) : HistoryRepository {

    /**
     * Each pair holds the language it was loaded for and a replayable Single of that catalogue. A
     * pair whose language differs from the current one is ignored and reloaded from cacheStorage.
     */
    private val descriptionsCached: AtomicReference<Pair<String, Single<EventDescriptionsV5>>> = AtomicReference()
    private val sourcesCached: AtomicReference<Pair<String, Single<EventSourcesV5>>> = AtomicReference()
    private val errorsCached: AtomicReference<Pair<String, Single<EventErrorsV5>>> = AtomicReference()

    override fun getEvents(
        deviceId: Long,
        from: Date,
        to: Date,
        groups: Set<EventGroup>
    ): Flowable<List<Event>> = createFlowable {
        val nowStart = getDayStartTimestamp(Date(timeProvider.now))
        // One day is taken off `to` first, so a range ending exactly on the next day's boundary is
        // judged by the day it covers.
        val toStart = getDayStartTimestamp(Date(to.time - TimeUnit.DAYS.toMillis(1)))
        // Local data alone is trusted only if the day of `from` is flagged as fully loaded and the
        // range ends before today's day start.
        val isDayFullyLoaded = historyDayLoadedStorage.getDayFullyLoaded(deviceId, from.time) && nowStart > toStart

        it.setDisposable(
            (if (isDayFullyLoaded) {
                getEventsLocal(
                    deviceId = deviceId,
                    from = from,
                    to = to,
                    groups = groups,
                    publish = { events -> it.onNext(events) }
                ).toFlowable()
            } else {
                // Local rows are shown first so cached events appear at once. The remote refresh
                // follows. If it fails, local rows are read again so the stream still completes
                // with data instead of an error.
                getEventsLocal(
                    deviceId = deviceId,
                    from = from,
                    to = to,
                    groups = groups,
                    publish = { events -> it.onNext(events) }).toFlowable().concatWith(
                    getEventsRemote(
                        deviceId = deviceId,
                        from = from,
                        to = to,
                        groups = groups,
                        publish = { events -> it.onNext(events) }
                    ).onErrorResumeNext(
                        getEventsLocal(
                            deviceId = deviceId,
                            from = from,
                            to = to,
                            groups = groups
                        )
                    )
                )
            }
                    ).doOnNext { events -> it.onNext(events) }
                .doOnError { t -> it.onError(t) }
                .doOnComplete { it.onComplete() }
                .subscribe()
        )
    }

    /**
     * Order matters here. Rows are deleted, then VACUUM reclaims file space, and only then are the
     * day flags cleared. If deleting fails, the flags survive.
     */
    override fun clear(): Completable = historyDao.deleteAll()
        .andThen(Completable.fromAction {
            // VACUUM cannot run inside an SQLite transaction, so it goes through a raw query
            // rather than a generated DAO statement.
            historyDao.vacuumDb(SimpleSQLiteQuery("VACUUM"))
        })
        .doOnComplete {
            historyDayLoadedStorage.clear()
        }
        .subscribeOn(scheduler)
        .doOnSubscribe { SLog.v(TAG, "[deleteAll] no args") }
        .doOnComplete { SLog.v(TAG, "[deleteAll] completed") }
        .doOnError { SLog.e(TAG, "[deleteAll] failed: %s", it) }

    private fun getEventsLocal(
        deviceId: Long,
        from: Date,
        to: Date,
        groups: Set<EventGroup>,
        publish: (List<Event>) -> Unit = {}
    ): Single<List<Event>> {
        // Filled from the DAO result. It lets each mapped Event be matched back to its entity by
        // id to get type, sourceId and errorId. With duplicate ids the first entity wins.
        val events = mutableListOf<EventEntity>()
        // concatMapSingle keeps database order and resolves descriptions one at a time, so cache
        // writes for missing items happen one after another.
        return historyDao.findEvents(deviceId, from, to, groups)
            .subscribeOn(scheduler)
            .doOnSuccess { events.addAll(it) }
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { event ->
                getEventDescription(event.type)
                    .map { description -> event to description }
            }
            .toList()
            .map { mapToEvents(it) }
            .doOnSuccess { publish.invoke(it) }
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { event ->
                val entity = events.firstOrNull { it.id == event.id }
                // `publish` has already received the list before this step. If no entity matches,
                // all ids are null and the event takes the no-source, no-error path.
                getEventsData(
                    description = event.description,
                    eventId = entity?.type,
                    sourceId = entity?.sourceId,
                    errorId = entity?.errorId
                ).map { it to event }
            }
            .toList()
            .map {
                mapEvents(it)
            }
            .doOnSuccess { SLog.v(TAG, "[getEventsLocal] succeed: [%s]", it.size) }
            .doOnError { SLog.e(TAG, "[getEventsLocal] failed: %s", it) }
    }

    /**
     * The remote period is given in whole seconds. For example, 1,700,000,000,500 ms becomes
     * 1,700,000,000.
     */
    private fun getEventsRemote(
        deviceId: Long,
        from: Date,
        to: Date,
        groups: Set<EventGroup>,
        publish: (List<Event>) -> Unit
    ): Single<List<Event>> = slnetClient.event.getEventsV6(
        deviceId,
        Period((from.time / 1000).toInt(), (to.time / 1000).toInt())
    )
        .map { it.events }
        .map {
            val list = mutableListOf<EventEntity>()

            it.forEach {
                // Events that mapToEntity turns into null are dropped and never stored.
                val entity = mapToEntity(deviceId = deviceId, event = it)

                entity?.let {
                    list.add(it)
                }
            }

            list
        }
        .flatMap { list ->
            historyDao.delete(deviceId = deviceId, from = from, to = to)
                .andThen(historyDao.insertOrReplace(list))
                .doOnSuccess {
                    // Runs only after delete and insert succeed, so a day is never flagged from a
                    // partial write. `from.time` is used only in its log lines.
                    putDayFullyLoadedIfNeeded(
                        cache = cacheStorage,
                        deviceId = deviceId,
                        list = list,
                        dayStartTimestamp = from.time
                    )
                }
        }
        .doOnSuccess {
            SLog.v(TAG, "[getEventsRemote] succeed: [%s]", it.size)
        }
        .doOnError { SLog.e(TAG, "[getEventsRemote] failed: %s", it) }
        .flatMap {
            // Stored rows are re-read so remote data goes through the same mapping and `publish`
            // as local data.
            getEventsLocal(
                deviceId = deviceId,
                from = from,
                to = to,
                groups = groups,
                publish = publish
            )
        }
        .subscribeOn(scheduler)

    private fun getEventsData(
        description: String?,
        eventId: Int?,
        sourceId: Int?,
        errorId: Int?
    ): Single<out EventsDataWrapper> {
        // The wrapper type depends on which ids are present. Zero counts the same as null, so only
        // positive lookups hit the source and error catalogues.
        if (sourceExists(sourceId) && errorExists(errorId)) {
            return Single.zip(
                Single.just(EventDescriptionV5(id = eventId, description = description)),
                if (sourceId != null) {
                    getSource(sourceId)
                } else {
                    null
                },
                if (errorId != null) {
                    getError(errorId)
                } else {
                    null
                },
                Function3<EventDescriptionV5, EventSourceV5?, EventErrorV5?, Triple<EventDescriptionV5, EventSourceV5?, EventErrorV5?>> { t1, t2, t3 ->
                    Triple(t1, t2, t3)
                }
            ).map {
                EventWithSourceAndError(data = it)
            }
        } else if (sourceExists(sourceId) && !errorExists(errorId)) {
            return Single.zip(
                Single.just(EventDescriptionV5(id = eventId, description = description)),
                if (sourceId != null) {
                    getSource(sourceId)
                } else {
                    null
                },
                BiFunction<EventDescriptionV5, EventSourceV5?, Pair<EventDescriptionV5, EventSourceV5?>> { t1, t2 ->
                    t1 to t2
                }
            ).map {
                EventWithSource(data = it)
            }
        } else if (errorExists(errorId) && !sourceExists(sourceId)) {
            return Single.zip(
                Single.just(EventDescriptionV5(id = eventId, description = description)),
                if (errorId != null) {
                    getError(errorId)
                } else {
                    null
                },
                BiFunction<EventDescriptionV5, EventErrorV5?, Pair<EventDescriptionV5, EventErrorV5?>> { t1, t2 ->
                    t1 to t2
                }
            ).map {
                EventWithError(data = it)
            }
        }

        // With neither a source nor an error, nothing is looked up. The stored description is
        // wrapped as is.
        return Single.just(EventDescriptionV5(id = eventId, description = description))
            .map {
                EventWithoutSourceAndError(data = it)
            }
    }

    private fun sourceExists(sourceId: Int?): Boolean = sourceId != null && sourceId != 0

    private fun errorExists(errorId: Int?): Boolean = errorId != null && errorId != 0

    override fun getDescription(type: Int): Single<String> = getEventDescription(type)
        .map { it.description.toString() }

    /**
     * The remote Single is built here but only subscribed when the local lookup is empty. No
     * request is sent when the item is cached.
     */
    private fun getEventDescription(eventId: Int): Single<EventDescriptionV5> = getDescriptionLocal(
        eventId = eventId,
        lang = currentLanguage()
    )
        .switchIfEmpty(getDescriptionRemote(eventId, currentLanguage()))

    /**
     * Missing or other-language in-memory data is reloaded from cacheStorage. If nothing is stored
     * for this language, the result is empty and the caller falls back to remote.
     */
    private fun getDescriptionLocal(eventId: Int, lang: String): Maybe<EventDescriptionV5> {
        (descriptionsCached.get()?.takeIf { it.first == currentLanguage() }
            ?: updateCachedDescriptions()?.let { SingleJust(it) })?.let {
            // Read again rather than using the matched value, because a reload just above has
            // replaced the pair.
            descriptionsCached.get()?.second
                ?.flatMapMaybe { descriptions ->
                    SLog.v(TAG, "[getDescriptionLocal] eventId: %s, lang: %s", eventId, lang)

                    descriptions.descriptions
                        ?.findDescription(eventId)
                        ?.let {
                            SLog.v(TAG, "[getDescriptionLocal] succeed: %s", it)

                            Maybe.just(it)
                        }
                        ?: Maybe.empty()
                }
                ?.let { return it }
        }

        return Maybe.empty()
    }

    /**
     * observeOn moves the cache writes below off the network thread. After the item is added to
     * the stored entry, the in-memory catalogue is reloaded so later lookups find it.
     */
    private fun getDescriptionRemote(eventId: Int, lang: String): Single<EventDescriptionV5> = slnetClient.event.getDescriptionV5(eventId)
        .doOnSubscribe { SLog.v(TAG, "[getDescriptionRemote] eventId: %s, lang: %s", eventId, lang) }
        .observeOn(scheduler)
        .findDescription(eventId)
        .doOnSuccess { updateDescriptionsEntry(lang, it) }
        .doOnSuccess { updateCachedDescriptions() }
        .doOnError { SLog.e(TAG, "[getDescriptionRemote] failed: %s", it) }
        .doOnSuccess { SLog.v(TAG, "[getDescriptionRemote] succeed: %s", it) }

    private fun getSource(sourceId: Int): Single<EventSourceV5> = getSourceLocal(
        sourceId = sourceId,
        lang = currentLanguage()
    )
        .switchIfEmpty(getSourceRemote(sourceId, currentLanguage()))

    private fun getSourceLocal(sourceId: Int, lang: String): Maybe<EventSourceV5> {
        (sourcesCached.get()?.takeIf { it.first == currentLanguage() }
            ?: updateCachedSources()?.let { SingleJust(it) })?.let {
            sourcesCached.get()?.second
                ?.flatMapMaybe { sources ->
                    SLog.v(TAG, "[getSourceLocal] sourceId: %s, lang: %s", sourceId, lang)

                    sources.sources
                        ?.findSource(sourceId)
                        ?.let {
                            SLog.v(TAG, "[getSourceLocal] succeed: %s", it)

                            Maybe.just(it)
                        }
                        ?: Maybe.empty()
                }
                ?.let { return it }
        }

        return Maybe.empty()
    }

    /**
     * Same flow as descriptions: stored entry updated, then the in-memory sources are reloaded.
     */
    private fun getSourceRemote(sourceId: Int, lang: String): Single<EventSourceV5> = slnetClient.event.getEventSource(sourceId)
        .doOnSubscribe { SLog.v(TAG, "[getSourceRemote] sourceId: %s, lang: %s", sourceId, lang) }
        .observeOn(scheduler)
        .findSource(sourceId)
        .doOnSuccess { updateSourcesEntry(lang, it) }
        .doOnSuccess { updateCachedSources() }
        .doOnError { SLog.e(TAG, "[getSourceRemote] failed: %s", it) }
        .doOnSuccess { SLog.v(TAG, "[getSourceRemote] succeed: %s", it) }

    private fun getError(errorId: Int): Single<EventErrorV5> = getErrorLocal(
        errorId = errorId,
        lang = currentLanguage()
    )
        .switchIfEmpty(getErrorRemote(errorId, currentLanguage()))

    private fun getErrorLocal(errorId: Int, lang: String): Maybe<EventErrorV5> {
        (errorsCached.get()?.takeIf { it.first == currentLanguage() }
            ?: updateCachedErrors()?.let { SingleJust(it) })?.let {
            errorsCached.get()?.second
                ?.flatMapMaybe { errors ->
                    SLog.v(TAG, "[getErrorLocal] errorId: %s, lang: %s", errorId, lang)

                    errors.errors
                        ?.findError(errorId)
                        ?.let {
                            SLog.v(TAG, "[getErrorLocal] succeed: %s", it)

                            Maybe.just(it)
                        }
                        ?: Maybe.empty()
                }
                ?.let { return it }
        }

        return Maybe.empty()
    }

    /**
     * Same flow as descriptions: stored entry updated, then the in-memory errors are reloaded.
     */
    private fun getErrorRemote(errorId: Int, lang: String): Single<EventErrorV5> = slnetClient.event.getEventError(errorId)
        .doOnSubscribe { SLog.v(TAG, "[getErrorRemote] errorId: %s, lang: %s", errorId, lang) }
        .observeOn(scheduler)
        .findError(errorId)
        .doOnSuccess { updateErrorsEntry(lang, it) }
        .doOnSuccess { updateCachedErrors() }
        .doOnError { SLog.e(TAG, "[getErrorRemote] failed: %s", it) }
        .doOnSuccess { SLog.v(TAG, "[getErrorRemote] succeed: %s", it) }

    /**
     * Returns null and leaves descriptionsCached untouched when cacheStorage has no entry for the
     * current language.
     */
    private fun updateCachedDescriptions(): EventDescriptionsV5? {
        SLog.v(TAG, "[updateCachedDescriptions] no args")

        return currentLanguage()
            .let { lang ->
                getDescriptionsEntry(cacheStorage, lang)?.data?.let {
                    descriptionsCached.set(lang to Single.just(it).cache())

                    it
                }
            }
    }

    private fun updateCachedSources(): EventSourcesV5? {
        SLog.v(TAG, "[updateCachedSources] no args")

        return currentLanguage()
            .let { lang ->
                getSourcesEntry(cacheStorage, lang)?.data?.let {
                    sourcesCached.set(lang to Single.just(it).cache())

                    it
                }
            }
    }

    private fun updateCachedErrors(): EventErrorsV5? {
        SLog.v(TAG, "[updateCachedErrors] no args")

        return currentLanguage()
            .let { lang ->
                getErrorsEntry(cacheStorage, lang)?.data?.let {
                    errorsCached.set(lang to Single.just(it).cache())

                    it
                }
            }
    }

    /**
     * ttl and softTtl are absolute timestamps. For now = 1,000 they are 604,801,000 and
     * 86,401,000.
     */
    private fun <T> createEntry(data: T): TypedEntry<T> {
        val now = timeProvider.now
        return TypedEntry(
            data = data,
            ts = now,
            ttl = TTL + now,
            softTtl = SOFT_TTL + now
        )
    }

    /**
     * Strict comparison, so an entry is still live at exactly its ttl instant.
     */
    private fun <T> TypedEntry<T>.isExpired(): Boolean = ttl < timeProvider.now

    private fun <T> TypedEntry<T>.refreshNeeded(): Boolean = softTtl < timeProvider.now

    /**
     * A null description is stored as an empty string. The same applies to sources and errors
     * below.
     */
    private fun updateDescriptionsEntry(lang: String, event: EventDescriptionV5) = updateDescriptionsEntry(
        cache = cacheStorage,
        lang = lang,
        description = event.takeIf { event.description != null } ?: event.copy(description = "")
    )

    private fun updateSourcesEntry(lang: String, event: EventSourceV5) = updateSourcesEntry(
        cache = cacheStorage,
        lang = lang,
        source = event.takeIf { event.description != null } ?: event.copy(description = "")
    )

    private fun updateErrorsEntry(lang: String, event: EventErrorV5) = updateErrorsEntry(
        cache = cacheStorage,
        lang = lang,
        error = event.takeIf { event.description != null } ?: event.copy(description = "")
    )

    /**
     * An existing entry keeps its ts, ttl and softTtl. Adding items never extends its expiry.
     * distinct() uses equality, so an item with the same id but different text is kept as a second
     * element.
     */
    private fun updateDescriptionsEntry(cache: CacheStorage, lang: String, description: EventDescriptionV5) {
        getDescriptionsEntry(cache, lang)?.let {
            val items = it.data.descriptions.orEmpty()
            val new = items.plus(description)

            putDescriptionsEntry(
                cache = cache,
                lang = lang,
                entry = it.copy(
                    data = it.data.copy(
                        descriptions = new.distinct()
                    )
                )
            )
        } ?: run {
            // Only a new entry gets fresh timestamps from createEntry.
            putDescriptionsEntry(
                cache = cache,
                lang = lang,
                entry = createEntry(
                    EventDescriptionsV5(
                        descriptions = listOf(description)
                    )
                )
            )
        }
    }

    private fun updateSourcesEntry(cache: CacheStorage, lang: String, source: EventSourceV5) {
        getSourcesEntry(cache, lang)?.let {
            val items = it.data.sources.orEmpty()
            val new = items.plus(source)

            putSourcesEntry(
                cache = cache,
                lang = lang,
                entry = it.copy(
                    data = it.data.copy(
                        sources = new.distinct()
                    )
                )
            )
        } ?: run {
            putSourcesEntry(
                cache = cache,
                lang = lang,
                entry = createEntry(
                    EventSourcesV5(
                        sources = listOf(source)
                    )
                )
            )
        }
    }

    private fun updateErrorsEntry(cache: CacheStorage, lang: String, error: EventErrorV5) {
        getErrorsEntry(cache, lang)?.let {
            val items = it.data.errors.orEmpty()
            val new = items.plus(error)

            putErrorsEntry(
                cache = cache,
                lang = lang,
                entry = it.copy(
                    data = it.data.copy(
                        errors = new.distinct()
                    )
                )
            )
        } ?: run {
            putErrorsEntry(
                cache = cache,
                lang = lang,
                entry = createEntry(
                    EventErrorsV5(
                        errors = listOf(error)
                    )
                )
            )
        }
    }

    private fun putDayFullyLoadedIfNeeded(
        cache: CacheStorage,
        deviceId: Long,
        list: List<EventEntity>,
        dayStartTimestamp: Long
    ) {
        val nowTimestamp = timeProvider.now
        val todayStart = getDayStartTimestamp(Date(nowTimestamp))

        for (e in list) {
            // A missing date is treated as today, so it can never mark a day as fully loaded.
            val date = e.date ?: Date(todayStart)
            val eventStart = getDayStartTimestamp(date)

            // fully loaded only past days (not today)
            if (todayStart - eventStart >= TimeUnit.SECONDS.convert(1, TimeUnit.DAYS)) {
                // The flag is keyed by each event's own day start, not by `from`. A day with no
                // events in the list is never flagged.
                historyDayLoadedStorage.putDayFullyLoaded(deviceId, eventStart)

                SLog.v(TAG, "[putDayFullyLoadedIfNeeded] day %s fully loaded", Date(dayStartTimestamp))
            } else {
                SLog.v(TAG, "[putDayFullyLoadedIfNeeded] day %s not fully loaded yet", Date(dayStartTimestamp))
            }
        }
    }

    /**
     * Storage reads and writes for filter and period run on `scheduler`, not on the subscriber's
     * thread.
     */
    override fun getFilter(deviceId: Long): Single<Filter> = Single.fromCallable { historyStorage.getFilter(deviceId) }
        .subscribeOn(scheduler)

    override fun setFilter(deviceId: Long, filter: Filter): Completable = Completable.fromAction { historyStorage.setFilter(deviceId, filter) }
        .subscribeOn(scheduler)

    override fun getLastPeriod(deviceId: Long): Single<ru.bravania.sdk.history.domain.model.Period> = Single.fromCallable { historyStorage.getLastPeriod(deviceId) }
        .subscribeOn(scheduler)

    override fun setLastPeriod(deviceId: Long, period: ru.bravania.sdk.history.domain.model.Period): Completable = Completable.fromAction { historyStorage.setLastPeriod(deviceId, period) }
        .subscribeOn(scheduler)

    private fun currentLanguage(): String = localeManager.language
}
