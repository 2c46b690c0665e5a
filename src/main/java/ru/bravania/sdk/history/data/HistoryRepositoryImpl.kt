/*
 * Serves a device's event history by combining a local event table, server fetches and
 * per-language catalogs of description, source and error texts. getEvents first emits the rows
 * already stored for the range. Unless the start day is flagged as fully loaded and the range ends
 * before today, it then fetches the range from the server, replaces the stored rows, flags past
 * days as loaded and re-reads them through the same local path. Each stored row becomes a domain
 * Event in two passes: the description is resolved first and that partial list is published, then
 * source and error texts are resolved and merged by mapEvents. Catalog lookups try an in-memory
 * copy for the current language, then the persistent cache storage, then the server, and each
 * successful server lookup is merged back into storage and reloaded into memory.
 */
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
import java.util.Calendar
import ru.bravania.lib.slnet.model.event.EventV6
import ru.bravania.sdk.history.domain.model.EventDeeplinkEmpty
import ru.bravania.sdk.history.domain.model.EventDeeplinkImpl
import ru.bravania.sdk.history.domain.model.VisionUrlEmpty
import ru.bravania.sdk.history.domain.model.VisionUrlImpl

private const val TAG = "HistoryRepository"
/**
 * Hard expiry of a cache entry: seven days in milliseconds (604,800,000). createEntry adds it to
 * the creation time, so the stored value is an absolute deadline.
 */
private const val TTL = 7 * 24 * 3600 * 1000L
/**
 * Soft expiry: one day in milliseconds (86,400,000). It is stored as softTtl so refreshNeeded can
 * tell when an entry is more than a day old.
 */
private const val SOFT_TTL = 24 * 3600 * 1000L

/**
 * All collaborators are injected. The scheduler is where database reads and writes, cache writes
 * after server replies, and filter and period storage calls run.
 */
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
     * In-memory description catalog tagged with the language it was loaded for. Lookups ignore it
     * once the language no longer matches localeManager, and updateCachedDescriptions replaces the
     * whole pair rather than editing it.
     */
    private val descriptionsCached: AtomicReference<Pair<String, Single<EventDescriptionsV5>>> = AtomicReference()
    /**
     * Same language-tagged pair as descriptionsCached, holding the source catalog.
     */
    private val sourcesCached: AtomicReference<Pair<String, Single<EventSourcesV5>>> = AtomicReference()
    /**
     * Same language-tagged pair as descriptionsCached, holding the error catalog.
     */
    private val errorsCached: AtomicReference<Pair<String, Single<EventErrorsV5>>> = AtomicReference()

    /**
     * The inner chain forwards each list it produces through doOnNext, and the publish callbacks
     * push the description-only list earlier. A subscriber can therefore see a partial list
     * followed by the complete one, for the local read and again for the remote read. A failing
     * local read ends the stream with onError, and completion follows the last read.
     */
    override fun getEvents(
        deviceId: Long,
        from: Date,
        to: Date,
        groups: Set<EventGroup>
    ): Flowable<List<Event>> = createFlowable {
        // Both this value and toStart are local midnights, so comparing them compares calendar
        // days.
        val nowStart = getDayStartTimestamp(Date(timeProvider.now))
        // Steps back one day before taking the day start, so an exclusive end at midnight counts
        // as the previous day. For example, a to at the midnight opening day D+1 gives the start
        // of day D.
        val toStart = getDayStartTimestamp(Date(to.time - TimeUnit.DAYS.toMillis(1)))
        // Local-only mode needs two things: the flag stored under exactly from.time, and a range
        // whose last day is strictly before today. Flags are stored under local-midnight keys, so
        // only a from at local midnight can match, and a range reaching today or later goes to the
        // server.
        val isDayFullyLoaded = historyDayLoadedStorage.getDayFullyLoaded(deviceId, from.time) && nowStart > toStart

        // Registers the inner subscription with the emitter so that cancelling the outer Flowable
        // can dispose it.
        it.setDisposable(
            (if (isDayFullyLoaded) {
                // The range is complete locally, so only the database read runs. publish forwards
                // the first-pass list before sources and errors are resolved.
                getEventsLocal(
                    deviceId = deviceId,
                    from = from,
                    to = to,
                    groups = groups,
                    publish = { events -> it.onNext(events) }
                ).toFlowable()
            } else {
                // Stored rows are emitted first, and concatWith starts the server fetch only after
                // the local read finishes. If any step of the remote chain fails,
                // onErrorResumeNext re-reads the database without publish, so the subscriber gets
                // the stored list instead of an error.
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
     * Deletes every stored event, then runs VACUUM so SQLite can shrink the database file. The day
     * flags are dropped only after both steps succeed. If deletion fails, the flags stay and the
     * logged error reaches the subscriber.
     */
    override fun clear(): Completable = historyDao.deleteAll()
        .andThen(Completable.fromAction {
            // fromAction defers VACUUM until deleteAll has completed, rather than running it while
            // the chain is assembled.
            historyDao.vacuumDb(SimpleSQLiteQuery("VACUUM"))
        })
        .doOnComplete {
            // Clearing the flags after the rows are gone keeps getEvents from trusting a day as
            // fully loaded once its rows no longer exist.
            historyDayLoadedStorage.clear()
        }
        .subscribeOn(scheduler)
        .doOnSubscribe { SLog.v(TAG, "[deleteAll] no args") }
        .doOnComplete { SLog.v(TAG, "[deleteAll] completed") }
        .doOnError { SLog.e(TAG, "[deleteAll] failed: %s", it) }

    /**
     * Reads the stored rows and builds domain events in two sequential passes. concatMapSingle
     * keeps row order and waits for each catalog lookup in turn, so one failing lookup (an item
     * missing both locally and on the server) fails the whole list. publish receives the list
     * after the first pass, while the returned Single carries the list with sources and errors
     * merged in.
     */
    private fun getEventsLocal(
        deviceId: Long,
        from: Date,
        to: Date,
        groups: Set<EventGroup>,
        publish: (List<Event>) -> Unit = {}
    ): Single<List<Event>> {
        // Keeps the raw rows because the domain Event carries no sourceId or errorId. The second
        // pass finds them here by id.
        val events = mutableListOf<EventEntity>()
        return historyDao.findEvents(deviceId, from, to, groups)
            .subscribeOn(scheduler)
            .doOnSuccess { events.addAll(it) }
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { event ->
                getEventDescription(event.type)
                    .map { description -> event to description }
            }
            .toList()
            .map { mapToDomain(it) }
            .doOnSuccess { publish.invoke(it) }
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { event ->
                val entity = events.firstOrNull { it.id == event.id }
                // If no row matches the id, all three ids are null, and getEventsData treats the
                // event as having neither source nor error.
                getEventsData(
                    description = event.description,
                    eventId = entity?.type,
                    sourceId = entity?.sourceId,
                    errorId = entity?.errorId
                ).map { it to event }
            }
            .toList()
            .map {
                // Replaces the blank source and error fields that mapToDomain set with the
                // resolved texts.
                mapEvents(it)
            }
            .doOnSuccess { SLog.v(TAG, "[getEventsLocal] succeed: [%s]", it.size) }
            .doOnError { SLog.e(TAG, "[getEventsLocal] failed: %s", it) }
    }

    /**
     * Asks the server for the range with both bounds converted to whole seconds; for example,
     * 1,500 ms becomes 1. Invalid events are dropped, the stored range is deleted and replaced by
     * the valid rows, and the final list comes from getEventsLocal, so server results go through
     * the same mapping as cached ones.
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
            // Only events that pass mapToEntity validation are kept. The others are logged and
            // reported inside mapToEntity.
            val list = mutableListOf<EventEntity>()

            it.forEach {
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
                    // Runs only after the insert succeeds, so a day is flagged only once its rows
                    // are written.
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
            // Re-reading after the write sends the same deviceId, range and groups to the DAO
            // query. publish is passed through, so the first-pass list from the fresh rows reaches
            // the subscriber.
            getEventsLocal(
                deviceId = deviceId,
                from = from,
                to = to,
                groups = groups,
                publish = publish
            )
        }
        .subscribeOn(scheduler)

    /**
     * Chooses one of four wrappers depending on which of sourceId and errorId are present, where
     * both null and 0 mean absent, and looks up only the present texts. For example, sourceId 12
     * with errorId 0 takes the second branch and yields EventWithSource. The description text is
     * already resolved, so it is only rewrapped and no lookup is made for it.
     */
    private fun getEventsData(
        description: String?,
        eventId: Int?,
        sourceId: Int?,
        errorId: Int?
    ): Single<out EventsDataWrapper> {
        // Both ids present: zip waits for the source and error lookups and fails if either one
        // fails.
        if (sourceExists(sourceId) && errorExists(errorId)) {
            return Single.zip(
                Single.just(EventDescriptionV5(type = eventId, description = description)),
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
                Function3<EventDescriptionV5, EventSourceV5, EventErrorV5, Triple<EventDescriptionV5, EventSourceV5, EventErrorV5>> { t1, t2, t3 ->
                    Triple(t1, t2, t3)
                }
            ).map {
                EventWithSourceAndError(data = it)
            }
        } else if (sourceExists(sourceId) && !errorExists(errorId)) {
            // Source only: the error lookup is skipped.
            return Single.zip(
                Single.just(EventDescriptionV5(type = eventId, description = description)),
                if (sourceId != null) {
                    getSource(sourceId)
                } else {
                    null
                },
                BiFunction<EventDescriptionV5, EventSourceV5, Pair<EventDescriptionV5, EventSourceV5>> { t1, t2 ->
                    t1 to t2
                }
            ).map {
                EventWithSource(data = it)
            }
        } else if (errorExists(errorId) && !sourceExists(sourceId)) {
            // Error only: the source lookup is skipped.
            return Single.zip(
                Single.just(EventDescriptionV5(type = eventId, description = description)),
                if (errorId != null) {
                    getError(errorId)
                } else {
                    null
                },
                BiFunction<EventDescriptionV5, EventErrorV5, Pair<EventDescriptionV5, EventErrorV5>> { t1, t2 ->
                    t1 to t2
                }
            ).map {
                EventWithError(data = it)
            }
        }

        // Neither id present, or the row was not matched: only the description is wrapped.
        return Single.just(EventDescriptionV5(type = eventId, description = description))
            .map {
                EventWithoutSourceAndError(data = it)
            }
    }

    /**
     * 0 is what mapToEntity stores when the server sent no source id, so it counts the same as
     * null.
     */
    private fun sourceExists(sourceId: Int?): Boolean = sourceId != null && sourceId != 0

    /**
     * Same rule as sourceExists: an error id of 0 counts as no error.
     */
    private fun errorExists(errorId: Int?): Boolean = errorId != null && errorId != 0

    /**
     * Exposes the same local-then-server description lookup used for events, reduced to its text.
     */
    override fun getDescription(type: Int): Single<String> = getEventDescription(type)
        .map { it.description.toString() }

    /**
     * Tries the in-memory or stored catalog for the current language, and calls the server only
     * when that yields nothing.
     */
    private fun getEventDescription(eventId: Int): Single<EventDescriptionV5> = getDescriptionLocal(
        eventId = eventId,
        lang = currentLanguage()
    )
        .switchIfEmpty(getDescriptionRemote(eventId, currentLanguage()))

    /**
     * If the in-memory catalog's language matches, it is reused; otherwise it is reloaded from
     * cache storage. The outer value only shows whether a catalog exists, and the lookup reads
     * descriptionsCached again. A missing catalog and an unknown type both return an empty Maybe,
     * which sends the caller to the server.
     */
    private fun getDescriptionLocal(eventId: Int, lang: String): Maybe<EventDescriptionV5> {
        (descriptionsCached.get()?.takeIf { it.first == currentLanguage() }
            ?: updateCachedDescriptions()?.let { SingleJust(it) })?.let {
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
     * The server reply is a catalog; findDescription picks the requested type or fails with
     * IllegalStateException. observeOn moves the cache writes onto the scheduler. The item is
     * merged into storage before updateCachedDescriptions reloads memory, so the reloaded catalog
     * already contains it and the next lookup stays local.
     */
    private fun getDescriptionRemote(eventId: Int, lang: String): Single<EventDescriptionV5> = slnetClient.event.getDescriptionV5(eventId)
        .doOnSubscribe { SLog.v(TAG, "[getDescriptionRemote] eventId: %s, lang: %s", eventId, lang) }
        .observeOn(scheduler)
        .findDescription(eventId)
        .doOnSuccess { updateDescriptionsEntry(lang, it) }
        .doOnSuccess { updateCachedDescriptions() }
        .doOnError { SLog.e(TAG, "[getDescriptionRemote] failed: %s", it) }
        .doOnSuccess { SLog.v(TAG, "[getDescriptionRemote] succeed: %s", it) }

    /**
     * Same local-then-server order as getEventDescription, keyed by source code.
     */
    private fun getSource(sourceId: Int): Single<EventSourceV5> = getSourceLocal(
        sourceId = sourceId,
        lang = currentLanguage()
    )
        .switchIfEmpty(getSourceRemote(sourceId, currentLanguage()))

    /**
     * Mirrors getDescriptionLocal over sourcesCached, matching on each source's code field.
     */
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
     * Same flow as getDescriptionRemote: fails when the reply lacks the code, merges the item into
     * storage, then reloads sourcesCached.
     */
    private fun getSourceRemote(sourceId: Int, lang: String): Single<EventSourceV5> = slnetClient.event.getEventSource(sourceId)
        .doOnSubscribe { SLog.v(TAG, "[getSourceRemote] sourceId: %s, lang: %s", sourceId, lang) }
        .observeOn(scheduler)
        .findSource(sourceId)
        .doOnSuccess { updateSourcesEntry(lang, it) }
        .doOnSuccess { updateCachedSources() }
        .doOnError { SLog.e(TAG, "[getSourceRemote] failed: %s", it) }
        .doOnSuccess { SLog.v(TAG, "[getSourceRemote] succeed: %s", it) }

    /**
     * Same local-then-server order as getEventDescription, keyed by error code.
     */
    private fun getError(errorId: Int): Single<EventErrorV5> = getErrorLocal(
        errorId = errorId,
        lang = currentLanguage()
    )
        .switchIfEmpty(getErrorRemote(errorId, currentLanguage()))

    /**
     * Mirrors getDescriptionLocal over errorsCached, matching on each error's code field.
     */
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
     * Same flow as getDescriptionRemote: fails when the reply lacks the code, merges the item into
     * storage, then reloads errorsCached.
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
     * Loads the stored description catalog for the current language into descriptionsCached and
     * returns it. If storage has no entry, it returns null and leaves the previous pair in place.
     */
    private fun updateCachedDescriptions(): EventDescriptionsV5? {
        SLog.v(TAG, "[updateCachedDescriptions] no args")

        return currentLanguage()
            .let { lang ->
                cacheStorage.getDescriptionsEntry(lang)?.data?.let {
                    descriptionsCached.set(lang to Single.just(it).cache())

                    it
                }
            }
    }

    /**
     * Same as updateCachedDescriptions, for the source catalog and sourcesCached.
     */
    private fun updateCachedSources(): EventSourcesV5? {
        SLog.v(TAG, "[updateCachedSources] no args")

        return currentLanguage()
            .let { lang ->
                cacheStorage.getSourcesEntry(lang)?.data?.let {
                    sourcesCached.set(lang to Single.just(it).cache())

                    it
                }
            }
    }

    /**
     * Same as updateCachedDescriptions, for the error catalog and errorsCached.
     */
    private fun updateCachedErrors(): EventErrorsV5? {
        SLog.v(TAG, "[updateCachedErrors] no args")

        return currentLanguage()
            .let { lang ->
                cacheStorage.getErrorsEntry(lang)?.data?.let {
                    errorsCached.set(lang to Single.just(it).cache())

                    it
                }
            }
    }

    /**
     * Turns both lifetimes into absolute deadlines. For example, with now = 1,000,000 the entry
     * gets ttl 605,800,000 and softTtl 87,400,000.
     */
    private fun <T> createEntry(data: T): TypedEntry<T> {
        val now = timeProvider.now
        return TypedEntry(
            data = data,
            created = now,
            ttl = TTL + now,
            softTtl = SOFT_TTL + now
        )
    }

    /**
     * ttl holds a deadline rather than a duration, so expiry is a direct comparison with now.
     */
    private fun <T> TypedEntry<T>.isExpired(): Boolean = ttl < timeProvider.now

    /**
     * True once the one-day soft deadline has passed, while the entry can still be within its
     * seven-day ttl.
     */
    private fun <T> TypedEntry<T>.refreshNeeded(): Boolean = softTtl < timeProvider.now

    /**
     * A missing description text is stored as an empty string, and copy keeps the item's other
     * fields.
     */
    private fun updateDescriptionsEntry(lang: String, event: EventDescriptionV5) = updateDescriptionsEntry(
        cache = cacheStorage,
        lang = lang,
        description = event.takeIf { event.description != null } ?: event.copy(description = "")
    )

    /**
     * Same empty-text substitution for a source before it is stored.
     */
    private fun updateSourcesEntry(lang: String, event: EventSourceV5) = updateSourcesEntry(
        cache = cacheStorage,
        lang = lang,
        source = event.takeIf { event.description != null } ?: event.copy(description = "")
    )

    /**
     * Same empty-text substitution for an error before it is stored.
     */
    private fun updateErrorsEntry(lang: String, event: EventErrorV5) = updateErrorsEntry(
        cache = cacheStorage,
        lang = lang,
        error = event.takeIf { event.description != null } ?: event.copy(description = "")
    )

    /**
     * Merges one item into the stored catalog for lang. An existing entry keeps its created, ttl
     * and softTtl, so adding items does not extend its life; with no entry, createEntry gives a
     * new one fresh deadlines. distinct() removes only duplicates by equals and keeps the first
     * occurrence, so a newer item that differs from a stored one is appended after it.
     */
    private fun updateDescriptionsEntry(cache: CacheStorage, lang: String, description: EventDescriptionV5) {
        cache.getDescriptionsEntry(lang)?.let {
            val items = it.data.descriptions.orEmpty()
            val new = items.plus(description)

            cache.putDescriptionsEntry(lang = lang, entry = it.copy(
                    data = it.data.copy(
                        descriptions = new.distinct()
                    )
                ))
        } ?: run {
            cache.putDescriptionsEntry(lang = lang, entry = createEntry(
                    EventDescriptionsV5(
                        descriptions = listOf(description)
                    )
                ))
        }
    }

    /**
     * Same merge rules as updateDescriptionsEntry, applied to the source catalog.
     */
    private fun updateSourcesEntry(cache: CacheStorage, lang: String, source: EventSourceV5) {
        cache.getSourcesEntry(lang)?.let {
            val items = it.data.sources.orEmpty()
            val new = items.plus(source)

            cache.putSourcesEntry(lang = lang, entry = it.copy(
                    data = it.data.copy(
                        sources = new.distinct()
                    )
                ))
        } ?: run {
            cache.putSourcesEntry(lang = lang, entry = createEntry(
                    EventSourcesV5(
                        sources = listOf(source)
                    )
                ))
        }
    }

    /**
     * Same merge rules as updateDescriptionsEntry, applied to the error catalog.
     */
    private fun updateErrorsEntry(cache: CacheStorage, lang: String, error: EventErrorV5) {
        cache.getErrorsEntry(lang)?.let {
            val items = it.data.errors.orEmpty()
            val new = items.plus(error)

            cache.putErrorsEntry(lang = lang, entry = it.copy(
                    data = it.data.copy(
                        errors = new.distinct()
                    )
                ))
        } ?: run {
            cache.putErrorsEntry(lang = lang, entry = createEntry(
                    EventErrorsV5(
                        errors = listOf(error)
                    )
                ))
        }
    }

    /**
     * For each event in the reply, flags the local day it falls on as fully loaded when that day
     * is before today. Days with no events in the reply are not flagged, and an empty list flags
     * nothing.
     */
    private fun putDayFullyLoadedIfNeeded(
        cache: CacheStorage,
        deviceId: Long,
        list: List<EventEntity>,
        dayStartTimestamp: Long
    ) {
        val nowTimestamp = timeProvider.now
        val todayStart = getDayStartTimestamp(Date(nowTimestamp))

        for (e in list) {
            // An event without a date counts as today, so it flags no day.
            val date = e.date ?: Date(todayStart)
            // eventStart and todayStart are both local midnights, so their difference is 0 for
            // today and at least 82,800,000 ms for any earlier day. The check below compares it
            // with 86,400, which every earlier day exceeds.
            val eventStart = getDayStartTimestamp(date)

            // fully loaded only past days (not today)
            if (todayStart - eventStart >= TimeUnit.SECONDS.convert(1, TimeUnit.DAYS)) {
                // Keyed by the event's own day start, which is the value getEvents looks up when
                // from is at local midnight.
                historyDayLoadedStorage.putDayFullyLoaded(deviceId, eventStart)

                SLog.v(TAG, "[putDayFullyLoadedIfNeeded] day %s fully loaded", Date(dayStartTimestamp))
            } else {
                SLog.v(TAG, "[putDayFullyLoadedIfNeeded] day %s not fully loaded yet", Date(dayStartTimestamp))
            }
        }
    }

    /**
     * fromCallable defers the storage read until subscription and runs it on the scheduler.
     */
    override fun getFilter(deviceId: Long): Single<Filter> = Single.fromCallable { historyStorage.getFilter(deviceId) }
        .subscribeOn(scheduler)

    /**
     * fromAction defers the storage write until subscription and runs it on the scheduler.
     */
    override fun setFilter(deviceId: Long, filter: Filter): Completable = Completable.fromAction { historyStorage.setFilter(deviceId, filter) }
        .subscribeOn(scheduler)

    /**
     * Uses the domain Period, not the server Period imported above, hence the fully qualified
     * name.
     */
    override fun getLastPeriod(deviceId: Long): Single<ru.bravania.sdk.history.domain.model.Period> = Single.fromCallable { historyStorage.getLastPeriod(deviceId) }
        .subscribeOn(scheduler)

    override fun setLastPeriod(deviceId: Long, period: ru.bravania.sdk.history.domain.model.Period): Completable = Completable.fromAction { historyStorage.setLastPeriod(deviceId, period) }
        .subscribeOn(scheduler)

    /**
     * Read again on every call, so a locale change switches catalogs on the next lookup. The value
     * also serves as the suffix of the cache storage keys.
     */
    private fun currentLanguage(): String = localeManager.getLanguage()
}

private const val ONE_DAY_INTERVAL = 24 * 60 * 60L
private const val ONE_DAY_INTERVAL_MILLIS = ONE_DAY_INTERVAL * 1000L
private const val SOFT_EXPIRED = ONE_DAY_INTERVAL_MILLIS
private const val EXPIRED = 7 * ONE_DAY_INTERVAL_MILLIS

private const val VACUUM = "VACUUM"

/**
 * Turns a catalog reply into the single requested item. It fails with IllegalStateException when
 * the list is null or lacks the type, and the remote lookups rely on this to report missing items
 * as errors.
 */
private fun Single<EventDescriptionsV5>.findDescription(eventId: Int): Single<EventDescriptionV5> =
        this.map {
            it.descriptions?.findDescription(eventId) ?: throw IllegalStateException("Description[$eventId] not found in: $it")
        }

/**
 * Same as findDescription, for a source code.
 */
private fun Single<EventSourcesV5>.findSource(sourceId: Int): Single<EventSourceV5> =
        this.map {
            it.sources?.findSource(sourceId) ?: throw IllegalStateException("Source[$sourceId] not found in: $it")
        }

/**
 * Same as findDescription, for an error code.
 */
private fun Single<EventErrorsV5>.findError(errorId: Int): Single<EventErrorV5> =
        this.map {
            it.errors?.findError(errorId) ?: throw IllegalStateException("Error[$errorId] not found in: $it")
        }

/**
 * Prefixes of the per-language storage keys; for example, lang "en" gives the key
 * event_descriptions_en.
 */
private const val DESCRIPTIONS = "event_descriptions"
private const val SOURCES = "event_sources"
private const val ERRORS = "event_errors"

/**
 * Typed access to the three catalogs in CacheStorage, each stored under its own key for each
 * language.
 */
internal fun CacheStorage.getDescriptionsEntry(lang: String): TypedEntry<EventDescriptionsV5>?
        = get(descriptionsKey(lang), EventDescriptionsV5::class.java)
internal fun CacheStorage.putDescriptionsEntry(lang: String, entry: TypedEntry<EventDescriptionsV5>) = put(descriptionsKey(lang), entry)

internal fun CacheStorage.getSourcesEntry(lang: String): TypedEntry<EventSourcesV5>?
        = get(sourcesKey(lang), EventSourcesV5::class.java)
internal fun CacheStorage.putSourcesEntry(lang: String, entry: TypedEntry<EventSourcesV5>)
        = put(sourcesKey(lang), entry)

internal fun CacheStorage.getErrorsEntry(lang: String): TypedEntry<EventErrorsV5>?
        = get(errorsKey(lang), EventErrorsV5::class.java)
internal fun CacheStorage.putErrorsEntry(lang: String, entry: TypedEntry<EventErrorsV5>)
        = put(errorsKey(lang), entry)

private fun descriptionsKey(lang: String): String = "${DESCRIPTIONS}_$lang"
private fun errorsKey(lang: String): String = "${ERRORS}_$lang"
private fun sourcesKey(lang: String): String = "${SOURCES}_$lang"

/**
 * Builds the first-pass events. A null description text falls back to an empty string, and a
 * missing deeplink or vision URL becomes the corresponding Empty object instead of null.
 */
internal fun mapToDomain(list: List<Pair<EventEntity, EventDescriptionV5>>) = list.map { (entity, eventDescription) ->
    /**
     * @property source and @property error
     * will be filled up later in [mapEvents]
     */
    Event(
            id = entity.id,
            eventId = entity.type,
            group = entity.group,
            description = eventDescription.description ?: "",
            error = "",
            source = "",
            date = entity.date,
            deeplink = entity.deeplink?.let { EventDeeplinkImpl(it) } ?: EventDeeplinkEmpty,
            visionUrl = entity.visionUrl?.let { VisionUrlImpl(it) } ?: VisionUrlEmpty)
}

/**
 * Converts a server event into a row. It returns null, after logging and reporting, when the group
 * is not supported or when eventId, groupId or timestamp is missing.
 */
internal fun mapToEntity(deviceId: Long, event: EventV6): EventEntity? {
    with(event) {
        // A null groupId counts as unsupported.
        val validGroupId = event.groupId?.let(SUPPORTED_GROUPS::contains) ?: false
        if (!validGroupId || eventId == null || groupId == null || timestamp == null) {
            SLog.w(TAG, "[mapToEntity] invalid slnet event: %s", event)
            SLog.report(IllegalArgumentException("[HistoryRepository.mapToEntity] invalid slnet event: $event"))
            return null
        }

        // Missing error and source ids become 0, which getEventsData treats as absent. The
        // timestamp is in seconds, so 90 becomes 90,000 ms. The !! operators cannot throw, because
        // the checks above return early on null.
        return EventEntity(
                deviceId = deviceId,
                group = mapToDomainValue(groupId!!),
                type = eventId!!,
                errorId = errorId ?: NO_ERROR,
                sourceId = sourceId ?: NO_SOURCE,
                date = Date(TimeUnit.SECONDS.toMillis(timestamp!!)),
                deeplink = deeplink,
                visionUrl = visionUrl)
    }
}
/**
 * Service (0) and alarm (3) both become ALARM. mapToEntity calls this only for codes in
 * SUPPORTED_GROUPS, each of which has a branch, so the error branch is not reached from there.
 */
private fun mapToDomainValue(value: Int): EventGroup {
    return when(value) {
        SLNET_GROUP_SERVICE, SLNET_GROUP_ALARM -> EventGroup.ALARM
        SLNET_GROUP_COMMON -> EventGroup.COMMON
        SLNET_GROUP_SENSOR -> EventGroup.SENSOR
        SLNET_GROUP_ARMING -> EventGroup.ARMING
        SLNET_GROUP_CAR_SUBSYSTEMS -> EventGroup.CAR_SUBSYSTEMS
        SLNET_GROUP_PARKING_PAY -> EventGroup.PARKING_PAY
        else -> error("unexpected EventGroup value: $value")
    }
}

/**
 * When a catalog holds several items with the same type, the first match wins.
 */
private fun List<EventDescriptionV5>.findDescription(eventId: Int): EventDescriptionV5? {
    return firstOrNull { it.type == eventId }
}

private fun List<EventSourceV5>.findSource(code: Int): EventSourceV5? {
    return firstOrNull { it.code == code }
}

private fun List<EventErrorV5>.findError(code: Int): EventErrorV5? {
    return firstOrNull { it.code == code }
}

/**
 * Second pass: rebuilds each event from its wrapper. It copies id, eventId, group, date and links
 * from the first-pass event and fills whichever of the source and error texts the wrapper carries.
 * Null texts and absent parts become empty strings.
 */
internal fun mapEvents(list: List<Pair<EventsDataWrapper, Event>>): List<Event> = list.map { (wrapper, event) ->
    when(wrapper) {
        is EventWithSourceAndError ->
            wrapper.data.let { (description, source, error) ->
                Event(
                        id = event.id,
                        eventId = event.eventId,
                        group = event.group,
                        description = description.description ?: "",
                        source = source.description ?: "",
                        error = error.description ?: "",
                        date = event.date,
                        deeplink = event.deeplink,
                        visionUrl = event.visionUrl)
            }
        is EventWithSource ->
            wrapper.data.let { (description, source) ->
                Event(
                        id = event.id,
                        eventId = event.eventId,
                        group = event.group,
                        description = description.description ?: "",
                        source = source.description ?: "",
                        error = "",
                        date = event.date,
                        deeplink = event.deeplink,
                        visionUrl = event.visionUrl)
            }

        is EventWithError ->
            wrapper.data.let { (description, error) ->
                Event(
                        id = event.id,
                        eventId = event.eventId,
                        group = event.group,
                        description = description.description ?: "",
                        source = "",
                        error = error.description ?: "",
                        date = event.date,
                        deeplink = event.deeplink,
                        visionUrl = event.visionUrl)
            }

        is EventWithoutSourceAndError ->
            wrapper.data.let { description ->
                Event(
                        id = event.id,
                        eventId = event.eventId,
                        group = event.group,
                        description = description.description ?: "",
                        source = "",
                        error = "",
                        date = event.date,
                        deeplink = event.deeplink,
                        visionUrl = event.visionUrl)
            }
    }
}

/**
 * Local midnight of the date in the device's default time zone, in epoch milliseconds. It is used
 * for both the day-flag keys and the comparisons with today.
 */
internal fun getDayStartTimestamp(date: Date) = Calendar.getInstance().apply {
    time = date
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

private const val ZERO = 0

/**
 * Group codes compared with groupId in server events.
 */
private const val SLNET_GROUP_SERVICE = 0
private const val SLNET_GROUP_COMMON = 1
private const val SLNET_GROUP_SENSOR = 2
private const val SLNET_GROUP_ALARM = 3
private const val SLNET_GROUP_ARMING = 4
private const val SLNET_GROUP_CAR_SUBSYSTEMS = 5
private const val SLNET_GROUP_PARKING_PAY = 100
/**
 * Codes that mapToEntity accepts; each one also has a branch in mapToDomainValue.
 */
private val SUPPORTED_GROUPS: Set<Int> = setOf(
        SLNET_GROUP_SERVICE,
        SLNET_GROUP_COMMON,
        SLNET_GROUP_SENSOR,
        SLNET_GROUP_ALARM,
        SLNET_GROUP_ARMING,
        SLNET_GROUP_CAR_SUBSYSTEMS,
        SLNET_GROUP_PARKING_PAY)
private const val EMPTY = ""
/**
 * Stored when the server omits the source or error id; sourceExists and errorExists treat 0 as
 * absent.
 */
private const val NO_SOURCE = 0
private const val NO_ERROR = 0
