/*
 * Keeps one device's alarm settings editable in memory. On creation it loads the alarms through
 * the interactor, sorts them by time, and stores them twice: once as a baseline and once as the
 * list the screen edits. Each user action rewrites the edited list by alarm id and then calls
 * updateChanges, which compares the two lists to publish hasChanges. Edits that would give two
 * alarms the same time and days are refused with a TimerAlreadyExists effect. Saving sends the
 * edited list back and emits SettingsSaved.
 */
package ru.bravania.app.feature.alarmsettings.settings

import io.reactivex.Scheduler
import java.util.Calendar
import kotlin.comparisons.compareBy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.bravania.app.feature.alarmsettings.mapper.AlarmMapper
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.feature.alarmsettings.model.AlarmTime
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDay
import ru.bravania.app.feature.alarmsettings.model.ItemAlarmDayName
import ru.bravania.app.feature.alarmsettings.navigator.AlarmSettingsFeatureNavigator
import ru.bravania.app.feature.alarmsettings.settings.model.AlarmDialogType
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.settings.domain.SettingsInteractor

private const val TAG = "AlarmSettingsViewModel"

private const val DEFAULT_ID = 0

/**
 * Key under which the load subscription is handed to add.
 */
private const val ID_GET_ALARMS = 1

/**
 * Key under which the save subscription is handed to add.
 */
private const val ID_SET_ALARMS = 2

class AlarmSettingsViewModel(
    private val deviceId: Long,
    private val alarmInteractor: SettingsInteractor,
    private val alarmMapper: AlarmMapper,
    private val timeProvider: TimeProvider,
    private val navigator: AlarmSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Alarms as last loaded; only getAlarms writes this, and updateChanges compares against it.
     */
    private val originAlarmsInternal = MutableStateFlow<List<AlarmState>>(emptyList())
    /**
     * The list the screen edits; load, create and update leave it sorted by hour then minute,
     * while toggles, day edits and removals keep its order.
     */
    private val alarmsListInternal = MutableStateFlow<List<AlarmState>>(emptyList())
    private val hasChangesInternal = MutableStateFlow(false)
    private val alarmDialogTypeInternal = MutableStateFlow<AlarmDialogType>(AlarmDialogType.None)
    /**
     * True when the edited list is empty; it is refreshed only after load, removal and creation.
     */
    private val noAlarmsInternal = MutableStateFlow(false)

    /**
     * Buffered so trySend does not suspend callers; receiveAsFlow hands each effect to one
     * collector only.
     */
    private val sideEffectInternal = Channel<AlarmSettingsSideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<AlarmSettingsSideEffect> = sideEffectInternal.receiveAsFlow()

    val alarmsList: StateFlow<List<AlarmState>> = alarmsListInternal.asStateFlow()
    val hasChanges: StateFlow<Boolean> = hasChangesInternal.asStateFlow()
    val alarmDialogType: StateFlow<AlarmDialogType> = alarmDialogTypeInternal.asStateFlow()
    val noAlarms: StateFlow<Boolean> = noAlarmsInternal.asStateFlow()

    // -- initialization ---

    init {
        getAlarms()
    }

    // -- public methods ---

    fun onBackPressed(): Boolean {
        // Unsaved edits open the save prompt and return true instead of navigating up.
        if (hasChangesInternal.value) {
            alarmDialogTypeInternal.value = AlarmDialogType.SaveChanges
            return true
        }

        return navigator.navigateUp()
    }

    fun onSaveChangesClick() {
        // Without edits nothing is sent, and the screen is told at once that it was saved.
        if (hasChangesInternal.value) {
            setAlarms()
        } else {
            sideEffectInternal.trySend(AlarmSettingsSideEffect.SettingsSaved)
        }
    }

    fun onAddAlarmClick() {
        // Only opens the time editor with a draft; the alarm joins the list later, when
        // onAcceptClick sees its new id and calls createAlarm. For ids 0, 3 and 1 the draft gets
        // id 4.
        alarmDialogTypeInternal.value = AlarmDialogType.EditTime(
            alarm = AlarmState(
                // next id after the largest one, or 0 for an empty list
                id = alarmsListInternal.value.maxByOrNull { alarm -> alarm.id }?.id?.plus(1) ?: 0,
                time = Calendar.getInstance().apply {
                    // Hour and minute of the current time, read in the device's default time zone.
                    timeInMillis = timeProvider.now
                }.let { AlarmTime(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) },
                days = listOf(
                    ItemAlarmDay(ItemAlarmDayName.MONDAY, false),
                    ItemAlarmDay(ItemAlarmDayName.TUESDAY, false),
                    ItemAlarmDay(ItemAlarmDayName.WEDNESDAY, false),
                    ItemAlarmDay(ItemAlarmDayName.THURSDAY, false),
                    ItemAlarmDay(ItemAlarmDayName.FRIDAY, false),
                    ItemAlarmDay(ItemAlarmDayName.SATURDAY, false),
                    ItemAlarmDay(ItemAlarmDayName.SUNDAY, false)
                ),
                enabled = true
            )
        )
    }

    /**
     * An id already in the list means an existing alarm was edited; any other id is a new draft.
     */
    fun onAcceptClick(alarm: AlarmState) {
        if (alarmsListInternal.value.map { it.id }.contains(alarm.id)) {
            updateAlarm(alarm)
        } else {
            createAlarm(alarm)
        }
    }

    fun onTimeClick(alarm: AlarmState) {
        SLog.v(LOG_TAG, "[onTimeClick] alarm: %s", alarm)

        // Passes the alarm on unchanged, so its existing id routes acceptance to updateAlarm.
        alarmDialogTypeInternal.value = AlarmDialogType.EditTime(
            alarm = alarm
        )
    }

    fun onToggleAlarmClick(alarm: AlarmState) {
        SLog.v(LOG_TAG, "[onToggleAlarmClick] alarm: %s", alarm)

        // Flips enabled only on the alarm with the same id; enabled is not part of the duplicate
        // rule, so no duplicate check runs here.
        alarmsListInternal.update { state ->
            state.map {
                if (it.id == alarm.id) {
                    it.copy(
                        enabled = !it.enabled
                    )
                } else {
                    it
                }
            }
        }
        updateChanges()
    }

    fun onExpandAlarmClick(alarm: AlarmState) {
        SLog.v(LOG_TAG, "[onExpandAlarmClick] alarm: %s", alarm)

        // Keeps at most one alarm expanded: the tapped one flips and every other collapses.
        // updateChanges ignores inEditMode, so expanding alone never marks changes.
        alarmsListInternal.update { state ->
            state.map {
                if (it.id == alarm.id) {
                    it.copy(
                        inEditMode = !it.inEditMode
                    )
                } else {
                    it.copy(inEditMode = false)
                }
            }
        }
        updateChanges()
    }

    fun onDayClick(alarm: AlarmState, day: ItemAlarmDay) {
        SLog.v(LOG_TAG, "[onDayClick] alarm: %s, day: %s", alarm, day)

        // Builds the new alarm from the passed alarm, flipping the day whose dayName matches.
        alarmsListInternal.update { state ->
            val newAlarm = with(alarm) {
                copy(
                    days = days.map {
                        if (it.dayName == day.dayName) {
                            it.copy(
                                enabled = !it.enabled
                            )
                        } else {
                            it
                        }
                    }
                )
            }

            // Refused when another alarm has the same time and an equal days list. For example,
            // take two 07:00 alarms where one has only Monday on: switching Monday on in the other
            // is rejected, and the list is returned unchanged.
            if (state.any {
                    it.id != newAlarm.id &&
                        it.time == newAlarm.time &&
                        it.days == newAlarm.days
                }
            ) {
                sideEffectInternal.trySend(AlarmSettingsSideEffect.TimerAlreadyExists)
                return@update state
            }

            state.map {
                if (it.id == alarm.id) {
                    newAlarm
                } else {
                    it
                }
            }
        }
        updateChanges()
    }

    fun onRemoveAlarmClick(alarm: AlarmState) {
        SLog.v(LOG_TAG, "[onRemoveAlarmClick] alarm: %s", alarm)

        // Drops every alarm with that id, then refreshes the change and empty flags.
        alarmsListInternal.update { it.filter { item -> item.id != alarm.id } }
        updateChanges()
        checkNoAlarms()
    }

    fun dismiss() {
        alarmDialogTypeInternal.value = AlarmDialogType.None
    }

    // -- private methods ---

    private fun updateChanges() {
        // Any size difference counts as a change. With equal sizes, alarms are compared by
        // position on id, time, days and enabled, so inEditMode never counts but a reordering
        // does. Removing an alarm and re-adding the same time and days still counts as a change,
        // because the new alarm gets a new id.
        val lastAlarmList = originAlarmsInternal.value
        val alarmList = alarmsListInternal.value

        if (alarmList.size != lastAlarmList.size) {
            hasChangesInternal.value = true
            return
        }

        for ((new, old) in alarmList.zip(lastAlarmList)) {
            if (new.id == old.id &&
                new.time == old.time &&
                new.days == old.days &&
                new.enabled == old.enabled
            ) {
                continue
            }
            hasChangesInternal.value = true
            return
        }

        hasChangesInternal.value = false
    }

    /**
     * sortedWith is stable, so alarms sharing an hour and minute keep their current relative
     * order.
     */
    private fun sortAlarmList() {
        alarmsListInternal.update {
            it.sortedWith(compareBy({ alarm -> alarm.time.hour }, { alarm -> alarm.time.minute }))
        }
    }

    private fun checkNoAlarms() {
        noAlarmsInternal.value = alarmsListInternal.value.isEmpty()
    }

    private fun getAlarms() {
        // Sorts the same way as sortAlarmList, so the baseline and the edited list start aligned
        // for updateChanges. mapIndexed passes each alarm's position to mapToView along with it.
        // Progress shows on subscribe, and a failure shows GetAlarmsError while both lists stay
        // empty.
        alarmInteractor.getAlarms(deviceId = deviceId)
            .map { alarmList -> alarmList.mapIndexed(alarmMapper::mapToView) }
            .map { alarmList -> alarmList.sortedWith(compareBy({ it.time.hour }, { it.time.minute })) }
            .observeOn(uiScheduler)
            .doOnSubscribe { alarmDialogTypeInternal.value = AlarmDialogType.Progress }
            .doOnNext { SLog.d(LOG_TAG, "[getAlarms] next: %s", it) }
            .doOnError { SLog.e(LOG_TAG, "[getAlarms] failed: %s", it) }
            .subscribe({ alarmList ->
                dismiss()
                // Baseline and edited list start identical, so nothing counts as changed.
                originAlarmsInternal.value = alarmList
                alarmsListInternal.value = alarmList
                checkNoAlarms()
            }) {
                alarmDialogTypeInternal.value = AlarmDialogType.Error.GetAlarmsError
            }.let { add(ID_GET_ALARMS, it) }
    }

    private fun updateAlarm(alarm: AlarmState) {
        // The alarm's own entry is skipped, so keeping its time and days is allowed; on refusal
        // the editor stays open because dismiss is not reached.
        if (alarmsListInternal.value.any { it.id != alarm.id && it.time == alarm.time && it.days == alarm.days }) {
            sideEffectInternal.trySend(AlarmSettingsSideEffect.TimerAlreadyExists)
            return
        }
        SLog.v(LOG_TAG, "[updateAlarm] alarm: %s", alarm)

        dismiss()

        // Replaces by id, then resorts because the time may have changed.
        alarmsListInternal.update { alarmList ->
            alarmList.map { if (it.id == alarm.id) alarm else it }
        }
        sortAlarmList()
        updateChanges()
    }

    private fun createAlarm(alarm: AlarmState) {
        // The draft's id is not in the list, so every existing alarm is checked for the same time
        // and days.
        if (alarmsListInternal.value.any { it.time == alarm.time && it.days == alarm.days }) {
            sideEffectInternal.trySend(AlarmSettingsSideEffect.TimerAlreadyExists)
            return
        }
        SLog.v(LOG_TAG, "[createAlarm] alarm: %s", alarm)

        dismiss()

        // Appends the new alarm and collapses every row; the steps below resort the list,
        // recompute changes and clear the empty flag.
        alarmsListInternal.update { alarmList ->
            (alarmList + alarm).map { it.copy(inEditMode = false) }
        }
        sortAlarmList()
        updateChanges()
        checkNoAlarms()
    }

    private fun setAlarms() {
        // Maps and sends the whole edited list. On success the dialog closes and SettingsSaved is
        // emitted; on failure SetAlarmsError is shown and the edits stay in memory.
        val domainList = alarmsListInternal.value.map(alarmMapper::mapToDomain)
        alarmInteractor.setAlarms(deviceId = deviceId, alarms = domainList)
            .observeOn(uiScheduler)
            .doOnSubscribe { alarmDialogTypeInternal.value = AlarmDialogType.Progress }
            .doOnError { SLog.e(LOG_TAG, "[setAlarms] failed: %s", it) }
            .subscribe({
                dismiss()
                sideEffectInternal.trySend(AlarmSettingsSideEffect.SettingsSaved)
            }) {
                alarmDialogTypeInternal.value = AlarmDialogType.Error.SetAlarmsError
            }.let { add(ID_SET_ALARMS, it) }
    }

    // -- static methods ---

    private companion object {
        const val LOG_TAG = "AlarmSettingsViewModel"
    }
}
