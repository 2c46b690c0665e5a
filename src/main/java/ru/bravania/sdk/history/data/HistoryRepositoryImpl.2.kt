/*
 * Converts event history between the network, database and domain models, and builds per-language
 * cache keys for the description, source and error dictionaries. In mapToEntity, an incoming
 * EventV6 is checked and becomes an EventEntity. mapToDomain then pairs each entity with its
 * description, leaving source and error text empty. mapEvents fills those in from whichever
 * wrapper variant carries them. The Single extensions look up one dictionary entry by id and turn
 * a miss into a stream error. The constants at the end define the day lengths and the accepted
 * group codes.
 */
package ru.bravania.sdk.history.data

import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.event.EventDescriptionV5
import ru.bravania.lib.slnet.model.event.EventDescriptionsV5
import ru.bravania.lib.slnet.model.event.EventErrorV5
import ru.bravania.lib.slnet.model.event.EventErrorsV5
import ru.bravania.lib.slnet.model.event.EventSourceV5
import ru.bravania.lib.slnet.model.event.EventSourcesV5
import ru.bravania.lib.slnet.model.event.EventV6
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.history.data.db.EventEntity
import ru.bravania.sdk.history.domain.model.Event
import ru.bravania.sdk.history.domain.model.EventDeeplinkEmpty
import ru.bravania.sdk.history.domain.model.EventDeeplinkImpl
import ru.bravania.sdk.history.domain.model.EventGroup
import ru.bravania.sdk.history.domain.model.VisionUrlEmpty
import ru.bravania.sdk.history.domain.model.VisionUrlImpl

/**
 * One day is 86,400,000 ms and seven days are 604,800,000 ms, both derived from
 * ONE_DAY_INTERVAL_MILLIS declared further down.
 */
private const val SOFT_EXPIRED = ONE_DAY_INTERVAL_MILLIS
private const val EXPIRED = 7 * ONE_DAY_INTERVAL_MILLIS

private const val TAG = "HistoryRepository"
private const val VACUUM = "VACUUM"

/**
 * A null descriptions list or no matching type throws inside map, so the Single terminates with
 * IllegalStateException instead of emitting null; the message embeds the whole dictionary for
 * diagnosis.
 */
private fun Single<EventDescriptionsV5>.findDescription(eventId: Int): Single<EventDescriptionV5> =
        this.map {
            it.descriptions?.findDescription(eventId) ?: throw IllegalStateException("Description[$eventId] not found in: $it")
        }

/**
 * Same failure rule as findDescription, matching EventSourceV5.code against sourceId.
 */
private fun Single<EventSourcesV5>.findSource(sourceId: Int): Single<EventSourceV5> =
        this.map {
            it.sources?.findSource(sourceId) ?: throw IllegalStateException("Source[$sourceId] not found in: $it")
        }

/**
 * Same failure rule as findDescription, matching EventErrorV5.code against errorId.
 */
private fun Single<EventErrorsV5>.findError(errorId: Int): Single<EventErrorV5> =
        this.map {
            it.errors?.findError(errorId) ?: throw IllegalStateException("Error[$errorId] not found in: $it")
        }

private const val DESCRIPTIONS = "event_descriptions"
private const val SOURCES = "event_sources"
private const val ERRORS = "event_errors"

/**
 * Each dictionary is cached per language, so lang "ru" reads key "event_descriptions_ru"; the
 * nullable return lets callers treat an absent entry as a cache miss.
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

/**
 * Prefix and language are joined with an underscore; the three prefixes differ, so the three
 * dictionaries never share a key for the same language.
 */
private fun descriptionsKey(lang: String): String = "${DESCRIPTIONS}_$lang"
private fun errorsKey(lang: String): String = "${ERRORS}_$lang"
private fun sourcesKey(lang: String): String = "${SOURCES}_$lang"

/**
 * A null description becomes "", and null deeplink or visionUrl become the Empty singletons, so
 * the domain Event never holds nulls for these fields.
 */
internal fun mapToDomain(list: List<Pair<EventEntity, EventDescriptionV5>>) = list.map { (entity, eventDescription) ->
    /**
     * @property sourceDescription and @property errorDescription
     * will be filled up later in [mapEvents]
     */
    Event(
            id = entity.id,
            eventId = entity.type,
            group = entity.group,
            description = eventDescription.description ?: "",
            errorDescription = "",
            sourceDescription = "",
            date = entity.date,
            deeplink = entity.deeplink?.let { EventDeeplinkImpl(it) } ?: EventDeeplinkEmpty,
            visionUrl = entity.visionUrl?.let { VisionUrlImpl(it) } ?: VisionUrlEmpty)
}

/**
 * Returns null after logging and reporting when the event cannot be stored, so callers must drop
 * null results. A timestamp of 1,600,000,000 seconds becomes 1,600,000,000,000 ms for the Date,
 * and missing errorId or sourceId are stored as 0.
 */
internal fun mapToEntity(deviceId: Long, event: EventV6): EventEntity? {
    with(event) {
        // A null groupId yields false, and any code outside SUPPORTED_GROUPS also fails. This
        // guarantees that mapToDomainValue below never reaches its error branch.
        val validGroupId = event.groupId?.let(SUPPORTED_GROUPS::contains) ?: false
        // All nullable fields are checked here before use, which is what keeps the !! assertions
        // below from throwing.
        if (!validGroupId || eventId == null || groupId == null || timestamp == null) {
            SLog.w(TAG, "[mapToEntity] invalid slnet event: %s", event)
            SLog.report(IllegalArgumentException("[HistoryRepository.mapToEntity] invalid slnet event: $event"))
            return null
        }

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
 * SLNET codes 0 (service) and 3 (alarm) both collapse into EventGroup.ALARM. The else branch
 * throws IllegalStateException and is reached only for codes absent from SUPPORTED_GROUPS.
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
 * On duplicate types the first entry in list order wins; an empty list gives null.
 */
private fun List<EventDescriptionV5>.findDescription(eventId: Int): EventDescriptionV5? {
    return firstOrNull { it.type == eventId }
}

/**
 * Matches by code; the first match wins and an empty list gives null.
 */
private fun List<EventSourceV5>.findSource(code: Int): EventSourceV5? {
    return firstOrNull { it.code == code }
}

private fun List<EventErrorV5>.findError(code: Int): EventErrorV5? {
    return firstOrNull { it.code == code }
}

/**
 * Output keeps the input order and length. Each variant is destructured into the dictionary
 * entries it carries, and any text it lacks is set to "". The id, group, date, deeplink and
 * visionUrl are copied unchanged from the Event built by mapToDomain.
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
                        sourceDescription = source.description ?: "",
                        errorDescription = error.description ?: "",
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
                        sourceDescription = source.description ?: "",
                        errorDescription = "",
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
                        sourceDescription = "",
                        errorDescription = error.description ?: "",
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
                        sourceDescription = "",
                        errorDescription = "",
                        date = event.date,
                        deeplink = event.deeplink,
                        visionUrl = event.visionUrl)
            }
    }
}

/**
 * Truncates to local midnight in the default time zone of Calendar.getInstance(), so 14:35:20.123
 * becomes 00:00:00.000 of the same calendar day, returned as epoch milliseconds.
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
 * 24 × 60 × 60 = 86,400 seconds, held as Long so the millisecond product below cannot overflow
 * Int.
 */
private const val ONE_DAY_INTERVAL = 24 * 60 * 60L
/**
 * 86,400 × 1000 = 86,400,000 ms.
 */
private const val ONE_DAY_INTERVAL_MILLIS = ONE_DAY_INTERVAL * 1000L

/**
 * Raw group codes as they arrive in EventV6.groupId; 100 is not contiguous with 0–5.
 */
private const val SLNET_GROUP_SERVICE = 0
private const val SLNET_GROUP_COMMON = 1
private const val SLNET_GROUP_SENSOR = 2
private const val SLNET_GROUP_ALARM = 3
private const val SLNET_GROUP_ARMING = 4
private const val SLNET_GROUP_CAR_SUBSYSTEMS = 5
private const val SLNET_GROUP_PARKING_PAY = 100
/**
 * Must list exactly the codes handled in mapToDomainValue; adding a code here without a when
 * branch would make mapToEntity throw instead of returning null.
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
 * Stored in EventEntity when EventV6 has no sourceId or errorId respectively.
 */
private const val NO_SOURCE = 0
private const val NO_ERROR = 0
