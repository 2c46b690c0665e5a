/*
 * Shows a selected device's battery voltage history as chart bars. It listens to device state and,
 * for each newly selected device, stores the device id and its autostart-by-battery voltage, then
 * loads the last day. Choosing a period or a custom range requests VBAT chart data from
 * ChartsInteractor. The result is grouped into hourly-chunk bars for a day or per-day bars
 * otherwise, together with axis bounds, the critical value and data freshness. Progress, history
 * and legend state are exposed as LiveData, and onPeriodClick emits the loaded data limit.
 */
package ru.bravania.app.feature.device.batterychart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.bravania.app.feature.device.batterychart.model.BarBattery
import ru.bravania.app.feature.device.batterychart.model.Battery
import ru.bravania.app.feature.device.batterychart.model.ChartLegend
import ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistory
import ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistoryEmpty
import ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistoryFailed
import ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistoryImpl
import ru.bravania.app.feature.device.batterychart.model.ItemsDataSource
import ru.bravania.app.feature.device.batterychart.model.Period
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.charts.domain.model.BatteryChartData
import ru.bravania.sdk.charts.domain.model.ObdDataType
import ru.bravania.sdk.charts.domain.model.Source
import ru.bravania.sdk.common.util.DateUtil
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.StateSelected
import java.text.DateFormat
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

/**
 * Day offsets applied to today's calendar date to get a period start; a month is a fixed 31 days
 * back, not a calendar month.
 */
private const val NO_OFFSET = 0
private const val DAY_AGO_OFFSET = -1
private const val WEEK_AGO_OFFSET = -7
private const val MONTH_AGO_OFFSET = -31

// Margin added above and below the chart values
private const val GRAPHIC_MARGIN = 1

/**
 * Takes the first AutostartByBattery entry, and only when autostarts are AutostartsDefined, its
 * threshold is a BatteryImpl and its value is a BatteryValueVolt; any other shape yields null, so
 * no autostart line is drawn.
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
    // The receiver calendar is mutated in place, which is why each caller passes a fresh
    // Calendar.getInstance(); only year, zero-based month and day of month are copied into the
    // DateSet.
    add(Calendar.DATE, dayOffset)
    return DateSet().apply {
        year = get(Calendar.YEAR)
        monthOfYear = get(Calendar.MONTH)
        dayOfMonth = get(Calendar.DAY_OF_MONTH)
    }
}

/**
 * Bounds cover battery readings plus the critical and autostart values, so the reference lines fit
 * on the axis. For example, readings 11.8..12.6 with a critical value of 11.5 give max 13.6 and
 * min 10.5, while a min of 0.4 stays 0.4. At least one value is required, and callers reach this
 * only with non-empty items.
 */
internal fun List<Battery>.getListInfo(
    criticalValue: Float?,
    autostartValue: Float?
): ItemsBatteryHistoryInfo {
    val values = listOfAllChartValues(criticalValue, autostartValue)
    val max = values.max()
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

/**
 * An unspecified critical value maps to null, which hides the critical line and legend entry.
 */
internal fun CriticalValue.mapToView(): Float? = when (this) {
    is CriticalValueUnspecified -> null
    is CriticalValueDefined -> value
}

/**
 * Readings at or below zero are dropped before mapping, and each point's time label is formatted
 * from its begin date with the given format.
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

class BatteryChartViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val chartsInteractor: ChartsInteractor,
    private val timeProvider: TimeProvider,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
): BaseViewModel() {

    /**
     * HH:mm labels individual points, dd.MM labels day bars and HH labels hourly bars.
     */
    private val fullFormatDate = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val shortFormatDate = SimpleDateFormat("dd.MM", Locale.getDefault())
    private val shortHourFormatDate = SimpleDateFormat("HH", Locale.getDefault())

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal

    private val batteryHistoryInternal = MutableLiveData<ItemsBatteryHistory>()
    val batteryHistory: LiveData<ItemsBatteryHistory> = batteryHistoryInternal

    /**
     * Holds NO_DEVICE_SELECTED until the first selected device arrives; both load paths skip
     * loading while it holds that value.
     */
    private val deviceIdInternal = MutableLiveData<Long>().apply { value = NO_DEVICE_SELECTED }

    /**
     * Data limit from the last loaded chart data; it is written with postValue because toItems
     * runs inside the Rx map, before observeOn(uiScheduler).
     */
    private val dataLimitInternal: MutableLiveData<Date> = MutableLiveData()

    /**
     * Autostart voltage of the current device, read when history items are built, so it must be
     * set before a load starts.
     */
    private val autostartByBatteryValueInternal: MutableLiveData<Float?> = MutableLiveData<Float?>().apply { value = null }

    private val chartLegendInternal = MutableLiveData<ChartLegend>().apply {
        value = ChartLegend.default()
    }

    val chartLegend: LiveData<ChartLegend> = chartLegendInternal

    /**
     * One-shot event carrying the data limit; it fires only from onPeriodSelection.
     */
    val onPeriodClick: SingleLiveEvent<Date> = SingleLiveEvent()

    init {
        listenState()
    }

    /**
     * Only StateSelected states pass, and distinctUntilChanged compares ids only, so re-emitting
     * the same device (even with changed autostarts) triggers no reload. Results are observed on
     * uiScheduler because applyState writes LiveData through .value.
     */
    private fun listenState() {
        add(
            DISPOSABLE_KEY_STATE_LISTENER,
            deviceInteractor.state.filter { state ->
                state is StateSelected
            }.map { state ->
                state as StateSelected
            }.map { state ->
                state.device
            }.distinctUntilChanged { cur, new ->
                cur.id == new.id
            }.observeOn(uiScheduler).subscribe { device ->
                applyState(device)
            }
        )
    }

    /**
     * Order matters: onPeriodSelected reads deviceIdInternal to decide whether to load, and
     * mapping reads the autostart value, so both are set first.
     */
    private fun applyState(device: Device) {
        deviceIdInternal.value = device.id
        autostartByBatteryValueInternal.value = device.autostarts.getAutostartBatteryValue()
        onPeriodSelected(Period.DAY)
    }

    /**
     * DAY produces hourly bars, while WEEK and MONTH produce per-day bars; each range ends at
     * timeProvider.now.
     */
    fun onPeriodSelected(period: Period) {
        SLog.v(TAG, "[onPeriodSelected] period = %s", period)
        val fromToDate = when (period) {
            Period.DAY -> onDaySelected()
            Period.WEEK -> onWeekSelected()
            Period.MONTH -> onMonthSelected()
        }
        val from = fromToDate.first
        val to = fromToDate.second
        // With no selected device the range is computed but nothing is loaded.
        deviceIdInternal.value?.takeIf { it != NO_DEVICE_SELECTED }?.let { deviceId ->
            loadBatteryHistoryData(deviceId, from, to, period)
        }
    }

    /**
     * No event is emitted until some load has produced a data limit.
     */
    fun onPeriodSelection() {
        val dataLimit = dataLimitInternal.value
        if (dataLimit != null) {
            onPeriodClick.value = dataLimit
        }
    }

    /**
     * The start is yesterday's calendar date, built from year, month and day only; the end is the
     * current time from timeProvider.
     */
    private fun onDaySelected(): Pair<Date, Date> {
        SLog.v(TAG, "[onDaySelected] no args")
        val date = Calendar.getInstance()
        val dateSet = date.getDateSet(DAY_AGO_OFFSET)

        return dateSet.toDate() to Date(timeProvider.now)
    }

    private fun onWeekSelected(): Pair<Date, Date> {
        SLog.v(TAG, "[onWeekSelected] no args")
        val date = Calendar.getInstance()
        val dateSet = date.getDateSet(WEEK_AGO_OFFSET)
        return dateSet.toDate() to Date(timeProvider.now)
    }

    private fun onMonthSelected(): Pair<Date, Date> {
        SLog.v(TAG, "[onMonthSelected] no args")
        val date = Calendar.getInstance()
        val dateSet = date.getDateSet(MONTH_AGO_OFFSET)
        return dateSet.toDate() to Date(timeProvider.now)
    }

    /**
     * A custom range falls back to the default Period.WEEK, so it is always grouped into per-day
     * bars.
     */
    fun onCustomPeriodSelected(from: Date, to: Date) {
        SLog.v(TAG, "[onCustomPeriodSelected] from: %s, to: %s", from, to)
        deviceIdInternal.value?.takeIf { it != NO_DEVICE_SELECTED }?.let { deviceId ->
            loadBatteryHistoryData(deviceId, from, to)
        }
    }

    /**
     * The subscription is registered under DISPOSABLE_KEY_BATTERY_HISTORY_LOAD. Progress turns
     * true on subscribe and false in doFinally on both success and error. The map runs on whatever
     * thread the interactor's Single emits on, not on uiScheduler. Any error is shown as
     * ItemsBatteryHistoryFailed.
     */
    private fun loadBatteryHistoryData(deviceId: Long, from: Date, to: Date, period: Period = Period.WEEK) {
        add(
            DISPOSABLE_KEY_BATTERY_HISTORY_LOAD,
            chartsInteractor.getBatteryChartData(deviceId, from, to, ObdDataType.VBAT)
                .doOnSubscribe { SLog.v(TAG, "[loadBatteryHistoryData] deviceId: %s, from: %s, to: %s", deviceId, from, to) }
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .map { batteryChartData ->
                   batteryChartData.toItems(period)
                }
                .observeOn(uiScheduler)
                .doOnSuccess { SLog.v(TAG, "[loadBatteryHistoryData] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[loadBatteryHistoryData] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    { itemsBatteryHistory ->
                        batteryHistoryInternal.value = itemsBatteryHistory
                    },
                    {
                        // Failed replaces any previously shown history, so updateChartLegend then
                        // treats both reference values as absent.
                        batteryHistoryInternal.value = ItemsBatteryHistoryFailed
                    }
                )
        )
    }

    /**
     * Posts the data limit first, then picks hourly grouping for DAY and per-day grouping for
     * every other period.
     */
    private fun BatteryChartData.toItems(period: Period): ItemsBatteryHistory {
        dataLimitInternal.postValue(dataLimit)
        return  when (period) {
            Period.DAY -> mapToHourItems(this)
            else -> mapToDayItems(this)
        }
    }

    /**
     * Walks indices 1 until size and closes a bar at every index divisible by 4 and at the last
     * one. Each bar is slice(previousI..i), inclusive, so a boundary item ends one bar and starts
     * the next. The label is the hour of item i, and the second BarBattery argument is the bar's
     * first item. With 10 items the bars are [0..4], [4..8] and [8..9], labelled with the hours of
     * items 4, 8 and 9. A single item yields no bars, but bounds are still computed.
     */
    private fun mapToHourItems(batteryChartData: BatteryChartData): ItemsBatteryHistory {
        val items = batteryChartData.data.mapToView(fullFormatDate)
        return if (items.isEmpty()) {
            ItemsBatteryHistoryEmpty
        } else {
            val criticalValue = batteryChartData.criticalValue.mapToView()
            val autoStartBatteryValue = autostartByBatteryValueInternal.value
            val pairsDates = mutableListOf<BarBattery>()
            var prev = items.first()
            var previousI = 0
            for (i in 1 until items.size) {
                if (i.checkFourthAndLastItem(items.size)) {
                    val date = items[i]
                    val label = shortHourFormatDate.format(date.beginDate)
                    val subList = items.slice(previousI..i)
                    pairsDates.add(BarBattery(subList, prev, label))
                    prev = date
                    previousI = i
                }
            }
            ItemsBatteryHistoryImpl(
                pairsDates,
                info = items.getListInfo(criticalValue, autoStartBatteryValue),
                criticalValue = criticalValue,
                autostartByBatteryValue = autoStartBatteryValue,
                dataLimit = batteryChartData.dataLimit,
                source = batteryChartData.source.mapSource()
            )
        }
    }

    /**
     * Bars split where consecutive items fall on different days; at i = 0 an item is compared with
     * itself, so no empty bar opens. On a day change, items previousI until i close a bar labelled
     * with the previous item's day, and prevData becomes that day's last item. For example, items
     * d1a, d1b, d2a give bar [d1a, d1b] labelled d1 with prevData d1a, then bar [d2a] labelled d2
     * with prevData d1b.
     */
    private fun mapToDayItems(batteryChartData: BatteryChartData): ItemsBatteryHistory {
        val items = batteryChartData.data.mapToView(fullFormatDate)
        val criticalValue = batteryChartData.criticalValue.mapToView()
        return if (items.isEmpty()) {
            ItemsBatteryHistoryEmpty
        } else {
            val pairsDates = mutableListOf<BarBattery>()
            var prev = items.first()
            var previousI = 0
            var prevData = prev
            for (i in items.indices) {
                val date = items[i]

                if (date.isNewDate(prev)) {
                    val label = shortFormatDate.format(prev.beginDate)
                    val subList = items.slice(previousI until i)
                    pairsDates.add(BarBattery(subList, prevData, label))
                    previousI = i
                    prevData = prev
                }

                // When the last item also starts a new day, both branches run and that item ends
                // up in its own single-item bar.
                if (i == items.lastIndex) {
                    val label = shortFormatDate.format(date.beginDate)
                    val subList = items.slice(previousI..i)
                    pairsDates.add(BarBattery(subList, prevData, label))
                }

                prev = date
            }
            val autoStartBatteryValue = autostartByBatteryValueInternal.value
            ItemsBatteryHistoryImpl(
                pairsDates,
                info = items.getListInfo(criticalValue, autoStartBatteryValue),
                criticalValue = criticalValue,
                autostartByBatteryValue = autoStartBatteryValue,
                dataLimit = batteryChartData.dataLimit,
                source = batteryChartData.source.mapSource()
            )
        }
    }

    // Hourly bars are closed on every fourth item and on the last one
    private fun Int.checkFourthAndLastItem(size: Int): Boolean = this % 4 == 0 || this == size - 1

    /**
     * Cached LOCAL data is marked OUTDATED and REMOTE data ACTUAL.
     */
    private fun Source.mapSource(): ItemsDataSource = when (this) {
        Source.LOCAL -> ItemsDataSource.OUTDATED
        Source.REMOTE -> ItemsDataSource.ACTUAL
    }

    /**
     * Days are compared on begin dates only, through DateUtil.isSameDay.
     */
    private fun Battery.isNewDate(prevData: Battery): Boolean = !DateUtil.isSameDay(beginDate, prevData.beginDate)

    /**
     * The critical and autostart legend entries show only while the history is hidden and the
     * loaded history (ItemsBatteryHistoryImpl) actually has that value; Empty, Failed or no
     * history hides both. The copy keeps the remaining ChartLegend fields, starting from
     * ChartLegend.default().
     */
    fun updateChartLegend(historyVisibility: Boolean) {
        val itemsData = (batteryHistory.value as? ItemsBatteryHistoryImpl)
        val criticalValue = itemsData?.criticalValue != null && !historyVisibility
        val autoStartBatteryValue = itemsData?.autostartByBatteryValue != null && !historyVisibility
        chartLegendInternal.value = chartLegendInternal.value?.copy(
            criticalValueIsVisible = criticalValue,
            autostartValueIsVisible = autoStartBatteryValue
        )
    }

    fun onBackPressed() {
        navigator.navigateUpToControl()
    }

    companion object {
        private const val TAG = "BatteryChartViewModel"

        /**
         * Sentinel device id meaning no StateSelected device has been applied yet.
         */
        private const val NO_DEVICE_SELECTED = -1L
        /**
         * Keys passed to BaseViewModel.add to label the state listener and the history load
         * subscriptions.
         */
        private const val DISPOSABLE_KEY_STATE_LISTENER = 1
        private const val DISPOSABLE_KEY_BATTERY_HISTORY_LOAD = 2
    }
}
