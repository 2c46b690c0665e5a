/*
 * Drives a history screen for the selected device. It watches device state on uiScheduler, and
 * when a different device becomes selected it restores that device's saved period, then loads its
 * saved filter and keeps observing filter changes. Every filter emission, period choice, filter
 * toggle or refresh builds a date range and a set of event groups, queries HistoryInteractor, and
 * filters the answer again before publishing it to items. Period and filter edits are written back
 * per device. Subscriptions go to BaseViewModel under a numeric key per kind: 1 state, 2 search, 3
 * filter, 4 writes, 5 saved period.
 */
package ru.bravania.app.feature.device.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.feature.device.model.Period
import ru.bravania.app.feature.device.model.Today
import ru.bravania.app.feature.device.model.Week
import ru.bravania.app.feature.device.model.Yesterday
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.device.domain.model.Vision
import ru.bravania.sdk.device.domain.model.VisionImpl
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.history.domain.model.EventGroup
import ru.bravania.sdk.history.domain.model.Filter
import ru.bravania.sdk.vision.data.VisionProxyFactory

class HistoryViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val historyInteractor: HistoryInteractor,
    private val visionProxyFactory: VisionProxyFactory,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * A 24-hour hours-and-minutes pattern in the default locale. It is handed to mapToView inside
     * the search chain before observeOn, so it formats on whatever thread the interactor emits on.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val itemsInternal = MutableLiveData<List<ItemHistory>>()
    private val filtersInternal = MutableLiveData<List<ItemFilter>>()
    private val periodInternal = MutableLiveData<Period>()
    private val isFiltersEnabledInternal = MutableLiveData<Boolean>()
    private val inProgressInternal = MutableLiveData<Boolean>()

    /**
     * Holds the last vision of the selected device. onPlayClick reads it and does nothing unless
     * it is a VisionImpl; it is not exposed.
     */
    private val visionInternal = MutableLiveData<Vision>()

    var inProgress: LiveData<Boolean> = inProgressInternal
    val items: LiveData<List<ItemHistory>> = itemsInternal
    val filters: LiveData<List<ItemFilter>> = filtersInternal
    var period: LiveData<Period> = periodInternal
    var isFiltersEnabled: LiveData<Boolean> = isFiltersEnabledInternal
    /**
     * Called once, at the end of init; nothing else in this class fires it.
     */
    val onFilterScrollNeeded = SingleLiveEvent<Unit>()

    /**
     * Holds the previous state seen by applyState. Starting at StateIdle makes the first selected
     * device count as a change, so its saved period and filter get loaded.
     */
    private var lastState: State = StateIdle

    /**
     * Sets the defaults used before any device is known: empty items, all six filter types on,
     * Today as period, filters enabled and no progress. Items stay empty until a device is
     * selected, because every search goes through findEvents(), which needs a selected device.
     */
    init {
        itemsInternal.value = emptyList()
        filtersInternal.value = listOf(
            ItemFilter(ItemFilterType.ARM, true),
            ItemFilter(ItemFilterType.ALERT, true),
            ItemFilter(ItemFilterType.SUBSYSTEMS, true),
            ItemFilter(ItemFilterType.COMMON, true),
            ItemFilter(ItemFilterType.SENSORS, true),
            ItemFilter(ItemFilterType.PARKING_PAY, true)
        )
        periodInternal.value = Today
        isFiltersEnabledInternal.value = true
        inProgressInternal.value = false

        observeDeviceState()
        onFilterScrollNeeded.call()
    }

    /**
     * States are applied on uiScheduler, so the setValue calls in applyState run there; the
     * subscription is kept under key 1.
     */
    private fun observeDeviceState() {
        deviceInteractor.state
            .observeOn(uiScheduler)
            .subscribe { state -> applyState(state) }
            .let { add(1, it) }
    }

    /**
     * Only StateSelected changes anything; other states are just recorded in lastState. Example:
     * device 5 selected twice in a row keeps period and filters, while 5 then 7 reloads both for
     * 7. The sequence 5, StateEmpty, 5 also reloads, because the fallback -1 differs from 5.
     */
    private fun applyState(state: State) {
        when (state) {
            is StateUndefined -> Unit
            is StateEmpty -> Unit
            is StateIdle -> Unit
            is StateSelected -> {
                visionInternal.value = state.device.vision
                // Filters are enabled only when the device supports both the state and the
                // controls features.
                isFiltersEnabledInternal.value = with(state.device.supportedFeatures) {
                    this.state && this.controls
                }
                val id = state.device.id
                // Reload the saved period and filter only when another device gets selected
                if (id != (lastState.selectedOrNull()?.id ?: -1L)) {
                    // The filter load starts from the callback, which runs after the restored
                    // period is set. The search triggered by the first filter emission therefore
                    // already uses this device's period.
                    getLastPeriod(id) { getFilter(id) }
                }
            }
        }
        // Stored last so that the id check above compares against the previous state, not this
        // one.
        lastState = state
    }

    /**
     * Returns null for every state other than StateSelected.
     */
    private fun State.selectedOrNull(): Device? {
        return (this as? StateSelected)?.device
    }

    /**
     * Does nothing while no device is selected; every search path in the class goes through here.
     */
    private fun findEvents() {
        lastState.selectedOrNull()?.let { device -> findEvents(device.id) }
    }

    /**
     * Turns the current period into a concrete range relative to now; nothing is searched if
     * period is null.
     */
    private fun findEvents(deviceId: Long) {
        val period = periodInternal.value ?: return

        val calendar = Calendar.getInstance()

        // Only enabled filters count, and each maps to one EventGroup. Example: ARM and SENSORS on
        // gives {ARMING, SENSOR}. With every filter off the set is empty, yet the query still runs
        // and the local check drops every item.
        val types = filtersInternal.value?.filter { filter -> filter.enabled }
            ?.map { filter ->
                when (filter.type) {
                    ItemFilterType.ARM -> EventGroup.ARMING
                    ItemFilterType.ALERT -> EventGroup.ALARM
                    ItemFilterType.SUBSYSTEMS -> EventGroup.CAR_SUBSYSTEMS
                    ItemFilterType.COMMON -> EventGroup.COMMON
                    ItemFilterType.SENSORS -> EventGroup.SENSOR
                    ItemFilterType.PARKING_PAY -> EventGroup.PARKING_PAY
                }
            }?.toSet() ?: emptySet<EventGroup>()

        // Preset periods take day offsets from the one Calendar made above: Today spans offsets 0
        // to 1, Yesterday -1 to 0, and Week -7 to 1. For these the end itself is excluded.
        when (period) {
            is Today -> {
                val from = calendar.getDateSet().toDate()
                val to = calendar.getDateSet(1).toDate()
                findEvents(deviceId, from, to, types)
            }
            is Yesterday -> {
                val to = calendar.getDateSet()
                findEvents(deviceId, calendar.getDateSet(-1).toDate(), to.toDate(), types)
            }
            is Week -> {
                val to = calendar.getDateSet(1)
                findEvents(deviceId, calendar.getDateSet(-7).toDate(), to.toDate(), types)
            }
            is Custom -> {
                // A custom range passes its own dates and, through toIncluded, keeps items dated
                // exactly at its end.
                findEvents(deviceId, period.from, period.to, types, toIncluded = true)
            }
        }
    }

    /**
     * Runs one search and publishes its filtered result. Progress goes true on subscribe and false
     * on any end, whether completion, error or disposal.
     */
    private fun findEvents(
        deviceId: Long,
        from: Date,
        to: Date,
        groups: Set<EventGroup>,
        toIncluded: Boolean = false
    ) {
        // The previous search ends before this one starts, so its end does not clear the progress
        // of this one while it still loads.
        remove(2)
        // The search is kept under key 2 so that the next call removes it first.
        historyInteractor.findEvents(deviceId, from, to, groups)
            .doOnSubscribe {
                SLog.v(TAG, "[findEvents] deviceId: %s, from: %s, to: %s", deviceId, from, to)
            }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { it.mapToView(timeFormat) }
            .observeOn(uiScheduler)
            .doOnNext { list ->
                SLog.v(
                    TAG,
                    "[findEvents] received: %s items from %s till %s",
                    list.size,
                    list.firstOrNull()?.date,
                    list.lastOrNull()?.date
                )
            }
            .doFinally { SLog.v(TAG, "[findEvents] day %s loaded", from) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ list ->
                val filtered = list.filter { history ->
                    history.date >= from && (history.date < to || toIncluded && history.date == to) &&
                        groups.contains(history.type)
                }
                // Results are filtered again on this side. Only items within from..to (from
                // included, to excluded but for a custom period, whose end is its last second) and
                // in a requested group are published, even if the interactor returns more.
                itemsInternal.setDistinctValue(filtered)
            }) { error ->
                SLog.e(TAG, "[findEvents] failed: %s", error)
            }
            .let { add(2, it) }
    }

    /**
     * Opens the player only when the device vision is a VisionImpl and the item's URL is an
     * ItemVisionUrlImpl; otherwise the click is only logged. The proxy URL is built from the
     * vision id and the item URL, and the item's event id is passed along.
     */
    fun onPlayClick(
        item: ItemHistory
    ) {
        SLog.v(TAG, "[onPlayClick] item: %s", item)
        (visionInternal.value as? VisionImpl)?.let { visionImpl ->
            (item.visionUrl as? ItemVisionUrlImpl)?.let { visionUrlImpl ->
                val visionProxy = visionProxyFactory.createProxyUrl(
                    visionImpl.visionId,
                    visionUrlImpl.url
                )
                navigator.navigateToHistoryPlayer(visionProxy, item.eventId)
            }
        }
    }

    /**
     * Stores the new period, saves it for the selected device and searches again. With no device
     * selected, only the period changes.
     */
    fun onPeriodSelected(period: Period) {
        periodInternal.value = period
        lastState.selectedOrNull()?.let { d -> setLastPeriod(d.id) }
        findEvents()
    }

    fun onRefresh() {
        findEvents()
    }

    /**
     * Flips the one filter whose type matches the clicked item and keeps the others. The search
     * runs with the new set before the set is saved.
     */
    fun onFilterClick(item: ItemFilter) {
        filtersInternal.value = filtersInternal.value?.map { filter ->
            if (item.type == filter.type)
                filter.copy(enabled = !filter.enabled)
            else
                filter
        }
        findEvents()
        // Saves all six flags for the selected device; nothing is saved while no device is
        // selected.
        setFilter()
    }

    /**
     * Emits the stored filter once, then each later change from observeFilter, and every emission
     * rewrites the flags and searches again. An error from either part is logged and ends the
     * stream, so later changes are no longer applied.
     */
    private fun getFilter(deviceId: Long) {
        historyInteractor.getFilter(deviceId)
            .toFlowable()
            .concatWith(historyInteractor.observeFilter(deviceId))
            .doOnSubscribe {
                SLog.v(TAG, "[getFilter] deviceId: %s", deviceId)
            }
            .observeOn(uiScheduler)
            .doOnNext { filter ->
                SLog.v(TAG, "[getFilter] succeed: %s", filter)
            }
            .subscribe({ filter ->
                filtersInternal.value = filtersInternal.value?.map { ifilter ->
                    when (ifilter.type) {
                        ItemFilterType.ARM -> ifilter.copy(enabled = filter.armEvent)
                        ItemFilterType.ALERT -> ifilter.copy(enabled = filter.alertEvent)
                        ItemFilterType.SUBSYSTEMS -> ifilter.copy(enabled = filter.subsystemsEvent)
                        ItemFilterType.COMMON -> ifilter.copy(enabled = filter.commonEvent)
                        ItemFilterType.SENSORS -> ifilter.copy(enabled = filter.sensorsEvent)
                        ItemFilterType.PARKING_PAY -> ifilter.copy(enabled = filter.parkingPayEvent)
                    }
                }
                findEvents()
            }, { error ->
                SLog.e(TAG, "[getFilter] failed: %s", error)
            })
            .let { add(3, it) }
    }

    private fun setFilter() {
        lastState.selectedOrNull()?.let { setFilter(it.id) }
    }

    /**
     * Builds a Filter from the current list, saving any type missing from the list as false. A
     * failed write is logged and then treated as complete, so no error handler sees it.
     */
    private fun setFilter(deviceId: Long) {
        filtersInternal.value?.let { items ->
            val filter = Filter(
                armEvent = items.firstOrNull { it.type == ItemFilterType.ARM }?.enabled ?: false,
                alertEvent = items.firstOrNull { it.type == ItemFilterType.ALERT }?.enabled ?: false,
                subsystemsEvent = items.firstOrNull { it.type == ItemFilterType.SUBSYSTEMS }?.enabled
                    ?: false,
                commonEvent = items.firstOrNull { it.type == ItemFilterType.COMMON }?.enabled
                    ?: false,
                sensorsEvent = items.firstOrNull { it.type == ItemFilterType.SENSORS }?.enabled
                    ?: false,
                parkingPayEvent = items.firstOrNull { it.type == ItemFilterType.PARKING_PAY }?.enabled
                    ?: false
            )
            historyInteractor.setFilter(deviceId, filter)
                .doOnSubscribe {
                    SLog.v(TAG, "[setFilter] deviceId: %s, filter: %s", deviceId, filter)
                }
                .doOnComplete {
                    SLog.v(TAG, "[setFilter] completed")
                }
                .doOnError { error ->
                    SLog.e(TAG, "[setFilter] failed: %s", error)
                }
                .onErrorComplete()
                .subscribe()
                .let { add(4, it) }
        }
    }

    /**
     * finished runs from doFinally, after the success or error handler and also on disposal, so
     * the filter load starts even when reading the period fails. In that case the period falls
     * back to Today first.
     */
    private fun getLastPeriod(deviceId: Long, finished: () -> Unit) {
        historyInteractor.getLastPeriod(deviceId)
            .doOnSubscribe {
                SLog.v(TAG, "[getLastPeriod] deviceId: %s", deviceId)
            }
            .observeOn(uiScheduler)
            .map { it.mapToItemPeriod() }
            .doFinally { finished() }
            .doOnSuccess { period ->
                SLog.v(TAG, "[getLastPeriod] succeed: %s", period)
            }
            .doOnError { error ->
                SLog.e(TAG, "[getLastPeriod] failed: %s", error)
            }
            .subscribe({ period ->
                periodInternal.value = period
            }, { periodInternal.value = Today })
            .let { add(5, it) }
    }

    /**
     * Saves the current period for the device; write errors are logged and then dropped. It uses
     * key 4, the same key as setFilter.
     */
    private fun setLastPeriod(deviceId: Long) {
        periodInternal.value?.let { itemPeriod ->
            val period = itemPeriod.mapToSdkPeriod()
            if (period != null) {
                historyInteractor.setLastPeriod(deviceId, period)
                    .doOnSubscribe {
                        SLog.v(TAG, "[setLastPeriod] deviceId: %s, period: %s", deviceId, period)
                    }
                    .doOnComplete {
                        SLog.v(TAG, "[setLastPeriod] completed")
                    }
                    .doOnError { error ->
                        SLog.e(TAG, "[setLastPeriod] failed: %s", error)
                    }
                    .onErrorComplete()
                    .subscribe()
                    .let { add(4, it) }
            }
        }
    }

    /**
     * Maps the screen period to the SDK type of the same name; a custom range carries its from and
     * to.
     */
    private fun Period.mapToSdkPeriod(): ru.bravania.sdk.history.domain.model.Period? {
        return when (this) {
            is Today -> ru.bravania.sdk.history.domain.model.Today
            is Yesterday -> ru.bravania.sdk.history.domain.model.Yesterday
            is Week -> ru.bravania.sdk.history.domain.model.Week
            is Custom -> ru.bravania.sdk.history.domain.model.Custom(from, to)
        }
    }

    /**
     * Reverses mapToSdkPeriod and is used for the period read back from storage.
     */
    private fun ru.bravania.sdk.history.domain.model.Period.mapToItemPeriod(): Period {
        return when (this) {
            is ru.bravania.sdk.history.domain.model.Today -> Today
            is ru.bravania.sdk.history.domain.model.Yesterday -> Yesterday
            is ru.bravania.sdk.history.domain.model.Week -> Week
            is ru.bravania.sdk.history.domain.model.Custom -> Custom(from, to)
        }
    }

    private companion object {
        private const val TAG = "HistoryViewModel"
    }
}
