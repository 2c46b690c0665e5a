package ru.bravania.app.feature.device.batterychart

import java.text.DateFormat
import java.util.Calendar
import ru.bravania.app.feature.device.batterychart.model.Battery
import ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistoryInfo
import ru.bravania.app.util.DateSet
import ru.bravania.sdk.charts.domain.model.BatteryData
import ru.bravania.sdk.charts.domain.model.CriticalValue
import ru.bravania.sdk.charts.domain.model.CriticalValueDefined
import ru.bravania.sdk.charts.domain.model.CriticalValueUnspecified
import ru.bravania.sdk.device.domain.model.AutostartByBattery
import ru.bravania.sdk.device.domain.model.Autostarts
import ru.bravania.sdk.device.domain.model.AutostartsDefined
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValueVolt

private const val TAG = "BatteryChartViewModel"

private const val ID_STATE = 1
private const val ID_LOAD_BATTERY_DATA = 2

private const val NULL = -1L
private const val INDEX_FIRST = 0

private const val NO_OFFSET = 0
private const val DAY_AGO_OFFSET = -1
private const val WEEK_AGO_OFFSET = -7
private const val MONTH_AGO_OFFSET = -31

// Margin added above and below the chart values
private const val GRAPHIC_MARGIN = 1

/**
 * Takes the volt threshold of the first battery autostart. Returns null if autostarts are
 * undefined, none is by battery, or the threshold is not a BatteryImpl in volts.
 */
internal fun Autostarts.getAutostartBatteryValue(): Float? {
    val battery = (this as? AutostartsDefined)
        ?.autostarts
        ?.filterIsInstance<AutostartByBattery>()
        ?.firstOrNull()
        ?: return null
    val impl = battery.threshold as? BatteryImpl ?: return null
    return (impl.value as? BatteryValueVolt)?.value
}

// Shifts the calendar by the given number of days and returns the resulting date
internal fun Calendar.getDateSet(dayOffset: Int = NO_OFFSET): DateSet {
    // Mutates the receiver, so offsets add up across calls: -1 then -7 lands eight days back. The
    // month stored is zero-based, as Calendar.MONTH is.
    add(Calendar.DATE, dayOffset)
    return DateSet().apply {
        year = get(Calendar.YEAR)
        monthOfYear = get(Calendar.MONTH)
        dayOfMonth = get(Calendar.DAY_OF_MONTH)
    }
}

internal fun List<Battery>.getListInfo(
    criticalValue: Float?,
    autostartValue: Float?
): ItemsBatteryHistoryInfo {
    // The critical and autostart values join the readings so their lines stay inside the range;
    // null ones are skipped.
    val values = listOfAllChartValues(criticalValue, autostartValue)
    // Throws on an empty list, so there must be at least one reading or limit value.
    val max = values.max()
    // Values 11.8 to 12.6 give bounds 13.6 and 10.8. A min of 0.5 stays 0.5, not 0.
    val min = values.min()
    // The lower bound is not allowed to go below zero
    return ItemsBatteryHistoryInfo(
        max + GRAPHIC_MARGIN,
        (min - GRAPHIC_MARGIN).takeIf { it >= 0f } ?: min
    )
}

private fun List<Battery>.listOfAllChartValues(
    criticalValue: Float?,
    autostartValue: Float?
): List<Float> = map { it.value } + listOfNotNull(criticalValue, autostartValue)

internal fun CriticalValue.mapToView(): Float? = when (this) {
    is CriticalValueUnspecified -> null
    is CriticalValueDefined -> value
}

/**
 * Drops readings of zero or below; the time label is the formatted begin date.
 */
internal fun List<BatteryData>.mapToView(timeFormat: DateFormat): List<Battery> =
    filter { it.value > 0f }
        .map {
            Battery(
                value = it.value,
                time = timeFormat.format(it.begin),
                beginDate = it.begin,
                endDate = it.end,
            )
        }
