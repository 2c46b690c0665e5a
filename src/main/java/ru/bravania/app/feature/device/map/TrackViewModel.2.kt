/*
 * Helpers for the track view. They build begin and end dates for today, yesterday and the week,
 * and convert distances to the chosen unit. They give start and end texts for a selected section,
 * sum path length over a section range, map history events to list items, and make LiveData
 * observers get the current value again. The section helpers share one rule: an index outside the
 * list yields a dash placeholder or 0.0, not an exception.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.MutableLiveData

import java.text.DateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date

import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkEmpty
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkImpl
import ru.bravania.app.feature.device.history.ItemHistoryDescription
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionError
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionSource
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionSourceError
import ru.bravania.app.feature.device.history.ItemVisionUrlEmpty
import ru.bravania.app.feature.device.history.ItemVisionUrlImpl
import ru.bravania.app.feature.device.map.model.ItemNode
import ru.bravania.app.feature.device.map.model.ItemNodeParking
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.model.Today
import ru.bravania.app.feature.device.model.Week
import ru.bravania.app.feature.device.model.Yesterday
import ru.bravania.app.util.DateSet
import ru.bravania.sdk.history.domain.model.Event
import ru.bravania.sdk.history.domain.model.EventDeeplinkEmpty
import ru.bravania.sdk.history.domain.model.EventDeeplinkImpl
import ru.bravania.sdk.history.domain.model.VisionUrlEmpty
import ru.bravania.sdk.history.domain.model.VisionUrlImpl

private const val ID_STATE = 1
private const val ID_FIND_SECTIONS = 2
private const val ID_SELECT_SECTIONS = 3
private const val ID_SPEED_LIMITS_CHANGE = 4
private const val ID_UNITS_CHANGE = 5
private const val ID_FIND_EVENTS = 6
private const val ID_MERGE_EVENTS = 7

private const val ID_OBSERVE_APP_SETTINGS = 8

private const val TAG = "TrackViewModel"

/**
 * Placeholders that the start and end helpers return when no node is found for the index.
 */
private const val EMPTY_DATE = "--/--"
private const val EMPTY_TIME = "--:--"
private const val EMPTY = ""
private const val NULL = -1L

private const val MINUTES_IN_ONE_HOUR = 60
/**
 * Returns the start of today and the start of tomorrow, each built from year, month and day only.
 * Calendar.add rolls over month and year, so on 31 December the end is 1 January of the next year.
 */
private fun Today.asBeginEnd(): Pair<Date, Date> {
    val begin = Calendar.getInstance()
    val beginDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    begin.add(DAY_OF_MONTH, 1)
    val finishDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    return Pair(beginDate.toDate(), finishDate.toDate())
}

/**
 * Returns yesterday and today as begin and end. The calendar is read for today first and then
 * moved back one day, so the pair is swapped to put the earlier date first.
 */
private fun Yesterday.asBeginEnd(): Pair<Date, Date> {
    val begin = Calendar.getInstance()
    val beginDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    begin.add(DAY_OF_MONTH, -1)
    val finishDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    return Pair(finishDate.toDate(), beginDate.toDate())
}

/**
 * Returns a seven-day span that ends at tomorrow. The calendar starts one day ahead, so today
 * falls inside the span, and going back seven days gives the begin: on 10 March the pair is 4
 * March to 11 March.
 */
private fun Week.asBeginEnd(): Pair<Date, Date> {
    val begin = Calendar.getInstance().also { it.add(DAY_OF_MONTH, 1) }
    val beginDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    begin.add(DAY_OF_MONTH, -7)
    val finishDate = DateSet().also {
        it.year = begin[YEAR]
        it.monthOfYear = begin[MONTH]
        it.dayOfMonth = begin[DAY_OF_MONTH]
    }
    return Pair(finishDate.toDate(), beginDate.toDate())
}

/**
 * Path lengths are taken as kilometers and returned unchanged for KM. ML multiplies by the
 * kilometer-to-mile factor, so 10.0 becomes about 6.21. The when has no else, so a new UnitType
 * needs its own branch.
 */
internal fun convertDistance(unitInfo: UnitInfo, pathLen: Double): Double =
    when (unitInfo.unit) {
        UnitType.KM -> pathLen
        UnitType.ML -> pathLen * 0.62137119
    }

/**
 * The receiver format decides whether a date or a time is printed; the Time variants differ only
 * in their placeholder. A parking node prints the start of its period, given in epoch ms; any
 * other node prints its own date.
 */
internal fun DateFormat.getStartDate(
    targetSelectedIndexesList: List<ItemSection>,
    selectedIndex: Int
) = getStartNode(targetSelectedIndexesList, selectedIndex)?.let { node ->
    when (node) {
        is ItemNodeParking -> format(Date(node.startPeriod))
        else -> format(node.date)
    }
} ?: EMPTY_DATE

internal fun DateFormat.getStartTime(
    targetSelectedIndexesList: List<ItemSection>,
    selectedIndex: Int
) = getStartNode(targetSelectedIndexesList, selectedIndex)?.let { node ->
    when (node) {
        is ItemNodeParking -> format(Date(node.startPeriod))
        else -> format(node.date)
    }
} ?: EMPTY_TIME

/**
 * Parking nodes use the end of their period here; other nodes print the same date as at the start.
 */
internal fun DateFormat.getEndDate(
    targetSelectedIndexesList: List<ItemSection>,
    selectedIndex: Int
) = getEndNode(targetSelectedIndexesList, selectedIndex)?.let { node ->
    when (node) {
        is ItemNodeParking -> format(Date(node.endPeriod))
        else -> format(node.date)
    }
} ?: EMPTY_DATE

internal fun DateFormat.getEndTime(
    targetSelectedIndexesList: List<ItemSection>,
    selectedIndex: Int
) = getEndNode(targetSelectedIndexesList, selectedIndex)?.let { node ->
    when (node) {
        is ItemNodeParking -> format(Date(node.endPeriod))
        else -> format(node.date)
    }
} ?: EMPTY_TIME

/**
 * Bounds-checked lookup of the section's first node. It returns null for a null list or for an
 * index below 0 or at or past the size, for example index 3 in a list of 3.
 */
private fun getStartNode(
    targetSelectedIndexesList: List<ItemSection>?,
    selectedIndex: Int
): ItemNode? = if (targetSelectedIndexesList != null && selectedIndex >= 0 && selectedIndex < targetSelectedIndexesList.size) {
    targetSelectedIndexesList[selectedIndex].first
} else null

private fun getEndNode(
    targetSelectedIndexesList: List<ItemSection>?,
    selectedIndex: Int
): ItemNode? = if (targetSelectedIndexesList != null && selectedIndex >= 0 && selectedIndex < targetSelectedIndexesList.size) {
    targetSelectedIndexesList[selectedIndex].last
} else null

/**
 * Sums pathLen over an inclusive section range after clamping both ends to the list. With lengths
 * 1.0, 2.0 and 3.0, the range -2 to 5 covers all three and gives 6.0, and 1 to 1 gives 2.0. The
 * range 2 to 1, an end below 0 or a start past the last index each give 0.0.
 */
internal fun calculatePathLen(
    targetSelectedIndexesList: List<ItemSection>?,
    fromSelectedIndex: Int,
    toSelectedIndex: Int
): Double {
    if (targetSelectedIndexesList.isNullOrEmpty())
        return 0.0
    val pathMaxIndex = targetSelectedIndexesList.size - 1
    if (fromSelectedIndex > toSelectedIndex || toSelectedIndex < 0 || fromSelectedIndex > pathMaxIndex)
        return 0.0
    val safeFromSelectedIndex = Math.max(0, fromSelectedIndex)
    val safeToSelectedIndex = Math.min(pathMaxIndex, toSelectedIndex)
    var totalPathLen = 0.0
    for (index in safeFromSelectedIndex..safeToSelectedIndex)
        totalPathLen += targetSelectedIndexesList[index].pathLen
    return totalPathLen
}

/**
 * Maps each event to one of four item kinds, chosen by whether source and error are non-empty:
 * both, source only, error only, or neither. The vision URL and deeplink are first converted to
 * their view forms. The time text is timeFormat applied to the event date.
 */
internal fun List<Event>.mapToView(
    timeFormat: DateFormat
) = map { event ->
    val visionUrl = when (val eventVisionUrl = event.visionUrl) {
        is VisionUrlImpl -> ItemVisionUrlImpl(eventVisionUrl.url)
        is VisionUrlEmpty -> ItemVisionUrlEmpty
    }
    val deeplink = when (val eventDeeplink = event.deeplink) {
        is EventDeeplinkEmpty -> ItemHistoryDeeplinkEmpty
        is EventDeeplinkImpl -> ItemHistoryDeeplinkImpl(eventDeeplink.deeplink)
    }
    val source = event.source
    val error = event.error
    when {
        source.isNotEmpty() && error.isNotEmpty() -> ItemHistoryDescriptionSourceError(
            id = event.id,
            eventId = event.eventId,
            time = timeFormat.format(event.date),
            message = event.description,
            source = source,
            error = error,
            group = event.group,
            date = event.date,
            deeplink = deeplink,
            visionUrl = visionUrl
        )
        source.isNotEmpty() -> ItemHistoryDescriptionSource(
            id = event.id,
            eventId = event.eventId,
            time = timeFormat.format(event.date),
            message = event.description,
            source = source,
            group = event.group,
            date = event.date,
            deeplink = deeplink,
            visionUrl = visionUrl
        )
        error.isNotEmpty() -> ItemHistoryDescriptionError(
            id = event.id,
            eventId = event.eventId,
            time = timeFormat.format(event.date),
            message = event.description,
            error = error,
            group = event.group,
            date = event.date,
            deeplink = deeplink,
            visionUrl = visionUrl
        )
        else -> ItemHistoryDescription(
            id = event.id,
            eventId = event.eventId,
            time = timeFormat.format(event.date),
            message = event.description,
            group = event.group,
            date = event.date,
            deeplink = deeplink,
            visionUrl = visionUrl
        )
    }
}

/**
 * Assigns the current value back to itself, which makes LiveData dispatch it to active observers
 * again even though nothing changed. Like any setValue call, this must run on the main thread.
 */
internal fun <T> MutableLiveData<T>.fire() {
    value = value
}
