/*
 * Helpers for the history screen that turn a Calendar into a DateSet and map domain events into
 * list items. getDateSet shifts a Calendar in place and copies out its year, month and day.
 * mapToView formats each event's time and converts its deeplink and vision URL into item-level
 * forms. It then picks one of four item classes based on which optional texts are non-empty.
 * Private numeric constants for request identifiers and day offsets are declared alongside.
 */
@file:JvmName("HistoryViewModelKt")

package ru.bravania.app.feature.device.history

import java.text.DateFormat
import java.util.Calendar
import ru.bravania.app.util.DateSet
import ru.bravania.sdk.history.domain.model.Event
import ru.bravania.sdk.history.domain.model.EventDeeplinkEmpty
import ru.bravania.sdk.history.domain.model.EventDeeplinkImpl
import ru.bravania.sdk.history.domain.model.VisionUrlEmpty
import ru.bravania.sdk.history.domain.model.VisionUrlImpl

private val ID_STATE = 1
private val ID_FIND_EVENTS = 2
private val ID_GET_FILTER = 3
private val ID_SET_FILTER = 4
private val ID_GET_LAST_PERIOD = 5

/**
 * Day counts, negative for the past and positive for the future, in the form getDateSet accepts as
 * dayOffset.
 */
private val NO_OFFSET = 0
private val DAY_AGO_OFFSET = -1
private val WEEK_AGO_OFFSET = -7

private val DAY_AHEAD_OFFSET = +1

private val NULL = -1L

// Shifts this calendar by dayOffset days and returns the resulting date.
internal fun Calendar.getDateSet(dayOffset: Int = NO_OFFSET): DateSet {
    // Calendar.add rolls over month and year, so January 1 with -1 becomes December 31 of the
    // previous year. The receiver itself is mutated, so repeated calls on one Calendar add up.
    add(Calendar.DAY_OF_MONTH, dayOffset)
    return DateSet().apply {
        year = this@getDateSet[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so January is stored as 0.
        monthOfYear = this@getDateSet[Calendar.MONTH]
        dayOfMonth = this@getDateSet[Calendar.DAY_OF_MONTH]
    }
}

// The item kind depends on which of source and error are present.
internal fun List<Event>.mapToView(timeFormat: DateFormat) = map { event ->
    val time = timeFormat.format(event.date)
    // The when is used as an expression with no else branch, so it must cover every deeplink
    // subtype, and a new subtype needs a branch here.
    val deeplink = when (val rawDeeplink = event.deeplink) {
        is EventDeeplinkEmpty -> ItemHistoryDeeplinkEmpty
        is EventDeeplinkImpl -> ItemHistoryDeeplinkImpl(rawDeeplink.deeplink)
    }
    val visionUrl = when (val rawVisionUrl = event.visionUrl) {
        is VisionUrlImpl -> ItemVisionUrlImpl(rawVisionUrl.url)
        is VisionUrlEmpty -> ItemVisionUrlEmpty
    }
    val id = event.id
    val description = event.description
    val group = event.group
    val source = event.source
    val error = event.error
    val date = event.date
    // The combined case must be checked first, because either single check would also match it.
    // For example, error "x" with empty source yields ItemHistoryDescriptionError.
    when {
        error.isNotEmpty() && source.isNotEmpty() -> ItemHistoryDescriptionSourceError(id, event.eventId, time, description, source, error, group, date, deeplink, visionUrl)
        error.isNotEmpty() -> ItemHistoryDescriptionError(id, event.eventId, time, description, error, group, date, deeplink, visionUrl)
        source.isNotEmpty() -> ItemHistoryDescriptionSource(id, event.eventId, time, description, source, group, date, deeplink, visionUrl)
        else -> ItemHistoryDescription(id, event.eventId, time, description, group, date, deeplink, visionUrl)
    }
}

private const val TAG: String = "HistoryViewModel"
