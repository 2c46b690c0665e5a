/*
 * Watches the device state stream on the UI scheduler, starting from construction. When a selected
 * device has a last event, its timestamp is formatted into eventTime and its description is
 * fetched into eventDescription. Failures are posted to command as ErrorResult.Error, but a
 * message that is already pending is not posted again. The most recent state is kept so that
 * navigateToHistory can decide whether to open history.
 */
package ru.bravania.app.feature.device.control.model

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.text.SimpleDateFormat
import java.util.Locale

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.LastEventProvider
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.statistics.DeviceStatisticsManager
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.LastEventEmpty
import ru.bravania.sdk.device.domain.model.LastEventImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.history.domain.HistoryInteractor

private const val TAG = "LastEventViewModel"

private const val EMPTY = ""

/**
 * These are the keys passed to add for the two subscriptions. Every getDescription call uses the
 * same ID_GET_DESC key.
 */
private const val ID_GET_LAST_EVENT = 1
private const val ID_GET_DESC = 2

internal class LastEventViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val historyInteractor: HistoryInteractor,
    private val lastEventProvider: LastEventProvider,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * The formatters are created on first use. applyState picks one by how old the event is: an
     * event from today at 09:05 shows "09:05", an event from earlier this year shows day.month
     * plus the time, and an older event shows the full date with no time.
     */
    private val timeFormat by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    private val currentYearDateFormat by lazy { SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()) }
    private val dateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }

    private val selectedStateInternal = MutableLiveData<State>()
    /**
     * The string values start as empty so that observers get a blank value, not null, before any
     * selected state arrives.
     */
    private val eventTimeData = MutableLiveData<String>().apply { value = EMPTY }
    private val eventDescriptionData = MutableLiveData<String>().apply { value = EMPTY }

    val eventTime: LiveData<String> get() = eventTimeData
    val eventDescription: LiveData<String> get() = eventDescriptionData
    val command = SingleLiveEvent<ErrorResult>()

    init {
        // Subscribing in init means every constructor dependency must already be usable when the
        // object is built.
        listenState()
    }

    private fun listenState() {
        deviceInteractor
            .state
            .observeOn(uiScheduler)
            .doOnError { onErrorEvent(R.string.error_load_data_msg) }
            .subscribe(::applyState) { SLog.e(TAG, "[listenState] failed: %s", it) }
            .let { add(ID_GET_LAST_EVENT, it) }
    }

    /**
     * Idle, empty and undefined states leave the shown time and description unchanged, but they
     * are still stored at the end.
     */
    private fun applyState(state: State) {
        when (state) {
            is StateUndefined,
            is StateIdle,
            is StateEmpty -> Unit
            is StateSelected -> {
                val lastEvent = state.device.lastEvent
                when (lastEvent) {
                    is LastEventEmpty -> {
                        eventTimeData.value = EMPTY
                        eventDescriptionData.value = EMPTY
                    }
                    is LastEventImpl -> {
                        val eventTimestamp = lastEvent.timestamp
                        // This when is an expression that yields the time text. TimestampEmpty
                        // gives a blank time, but the description is still requested.
                        when (eventTimestamp) {
                            is TimestampEmpty -> EMPTY
                            is TimestampImpl -> {
                                // The first matching branch wins, so an event from today gets the
                                // time-only format even if isSameYear would also hold.
                                when {
                                    DateUtil.isToday(eventTimestamp.date) -> timeFormat.format(eventTimestamp.date)
                                    DateUtil.isSameYear(eventTimestamp.date) -> currentYearDateFormat.format(eventTimestamp.date)
                                    else -> dateFormat.format(eventTimestamp.date)
                                }
                            }
                        }.let {
                            eventTimeData.value = it
                            // A description is requested only for a real event. LastEventEmpty
                            // clears both fields and does no fetch.
                            getDescription(lastEvent.type)
                        }
                    }
                }
            }
        }
        // The state is stored last so navigateToHistory sees the newest state. A non-selected
        // state turns navigation into a no-op.
        selectedStateInternal.value = state
    }

    private fun getDescription(eventType: Int) {
        historyInteractor
            .getDescription(eventType)
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.d(TAG, "[getDescription] succeed: %s", it)
                    eventDescriptionData.value = it
                },
                {
                    SLog.e(TAG, "[getDescription] failed[%s]: %s", eventType, it)
                    // On failure the field shows the provider's placeholder text instead of
                    // keeping the previous event's description.
                    eventDescriptionData.value = lastEventProvider.descriptionUnavailable
                    onErrorEvent(R.string.error_last_event_load_msg)
                }
            )
            .let { add(ID_GET_DESC, it) }
    }

    private fun onErrorEvent(@StringRes errorStringId: Int) {
        ErrorResult.Error(errorStringId)
            .run {
                // Skip if the same error is already pending
                command.value.let { if (it is ErrorResult.Error && it.msg == msg) return }
                command.value = this
            }
    }

    fun navigateToHistory() {
        (selectedStateInternal.value as? StateSelected)
            ?.let {
                if (it.device.supportedFeatures.events) {
                    DeviceStatisticsManager.collectLastEventTapEvent()
                    navigator.navigateToHistory()
                }
            }
    }
}
