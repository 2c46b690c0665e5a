/*
 * Loads one device's alarms, lets the user edit them in memory, and writes the edited set back to
 * the device. On attach, getAlarms fetches alarms through the interactor, maps them to view models
 * sorted by hour then minute, and stores them as both origin and edited. Every edit replaces
 * edited with a new list, pushes the changed row to the view, and shows the done action only while
 * edited differs from origin. setAlarms maps edited back to domain objects and closes the screen
 * once the save succeeds.
 */
package ru.bravania.app.feature.alarmsettings

import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.alarmsettings.model.AlarmEditable
import ru.bravania.app.feature.alarmsettings.model.AlarmId
import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel
import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel.Mode.EDIT
import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel.Mode.VIEW
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.settings.domain.SettingsInteractor

class SettingsAlarmPresenter @Inject constructor(
    private val deviceId: Long,
    private val alarmInteractor: SettingsInteractor,
    private val alarmMapper: AlarmMapper,
    private val alarmStorage: AlarmStorage,
    private val uiScheduler: Scheduler
) : BaseMvpPresenter<SettingsAlarmView>() {

    /**
     * Snapshot of the loaded alarms, used only for the done-visibility comparison; edited is the
     * list that setAlarms saves, and it is always replaced, never mutated in place.
     */
    private var origin: List<AlarmViewModel> = listOf()
    private var edited: List<AlarmViewModel> = listOf()

    override fun attachView(view: SettingsAlarmView) {
        super.attachView(view)
        getAlarms()
    }

    private fun getAlarms() {
        add(
            1,
            alarmInteractor.getAlarms(deviceId)
                .map { it.map { alarmMapper.mapToView(it) } }
                .map { it.sortedWith(compareBy({ it.id.hour }, { it.id.minute })) }
                .observeOn(uiScheduler)
                .doOnSubscribe { view.showProgress() }
                .doOnNext { origin = it.map { it.copy() } }
                .doOnNext { edited = it.map { it.copy() } }
                .doOnNext { view.hideProgress() }
                .doOnNext { SLog.d("SettingsAlarmPresenter", "[getAlarms] next: %s", it) }
                .doOnError { SLog.e("SettingsAlarmPresenter", "[getAlarms] failed: %s", it) }
                .doOnError { view.hideProgress() }
                .subscribe(
                    {
                        // When the device returns no alarms and the default has not yet been
                        // shown, a disabled 08:00 alarm on days 31 (Monday 1 through Friday 16) is
                        // created instead, so edited holds one item while origin is empty and the
                        // done action turns visible.
                        showAlarmsOrDefault(view, it)
                        view.setDoneVisible(edited != origin)
                    },
                    {
                        view.showErrorWhenGetAlarms()
                    }
                )
        )
    }

    fun setAlarms() {
        // The snapshot is taken when setAlarms is called, so edits made while the save is in
        // flight are not included.
        val alarms = edited.map { alarmMapper.mapToDomain(it) }
        add(
            2,
            alarmInteractor.setAlarms(deviceId, alarms)
                .observeOn(uiScheduler)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .doOnError { SLog.e("SettingsAlarmPresenter", "[setAlarms] failed: %s", it) }
                .subscribe(
                    {
                        view.exit()
                    },
                    {
                        view.showErrorWhenSetAlarms()
                    }
                )
        )
    }

    fun toggleMode(item: AlarmViewModel) {
        // Keeps at most one row in EDIT mode: the tapped row flips its mode and any other expanded
        // row collapses to VIEW. Done visibility is not recomputed here.
        edited = edited.map { alarm ->
            if (alarm.id == item.id) {
                alarm.copy(mode = alarm.mode.toggle()).also { view.update(alarm.id, it) }
            } else if (alarm.mode == EDIT) {
                alarm.copy(mode = VIEW).also { view.update(alarm.id, it) }
            } else {
                alarm
            }
        }
    }

    fun toggleEnabled(item: AlarmViewModel) {
        edited = edit(edited, item) {
            it.copy(
                editable = it.editable.copy(enabled = !it.editable.enabled)
            )
        }
    }

    fun editTime(item: AlarmViewModel, hourOfDay: Int, minute: Int) {
        // The time is part of AlarmId, so the row's id changes; the view is updated under the old
        // id, which edit passes along.
        edited = edit(edited, item) { alarm ->
            val id = alarm.id.copy(hour = hourOfDay, minute = minute)
            val editable = alarm.editable.copy(hour = hourOfDay, minute = minute)
            alarm.copy(
                id = id,
                summary = alarmMapper.mapToSummary(editable),
                editable = editable
            )
        }
    }

    fun toggleRepeat(item: AlarmViewModel) {
        edited = edit(edited, item) { alarm ->
            // all seven day bits set when repeat is switched on
            val days = if (alarm.editable.repeat) 0 else 127
            val id = alarm.id.copy(days = days)
            val editable = alarm.editable.copy(days = days)
            alarm.copy(
                id = id,
                summary = alarmMapper.mapToSummary(editable),
                editable = editable
            )
        }
    }

    /**
     * Each weekday is one bit of days, from Monday 1 to Sunday 64.
     */
    fun toggleMonday(item: AlarmViewModel) = toggleDay(item, 1)

    fun toggleTuesday(item: AlarmViewModel) = toggleDay(item, 2)

    fun toggleWednesday(item: AlarmViewModel) = toggleDay(item, 4)

    fun toggleThursday(item: AlarmViewModel) = toggleDay(item, 8)

    fun toggleFriday(item: AlarmViewModel) = toggleDay(item, 16)

    fun toggleSaturday(item: AlarmViewModel) = toggleDay(item, 32)

    fun toggleSunday(item: AlarmViewModel) = toggleDay(item, 64)

    fun createAlarm(
        hourOfDay: Int,
        minute: Int,
        days: Int = 0,
        enabled: Boolean = true,
        mode: AlarmViewModel.Mode = EDIT
    ) {
        val id = AlarmId(hourOfDay, minute, days = days)
        // Duplicates are detected by AlarmId equality.
        val alreadyExists = edited.find { it.id == id } != null
        if (alreadyExists) {
            view.showErrorAlreadyExists()
        } else {
            val editable = AlarmEditable(
                hour = hourOfDay,
                minute = minute,
                days = days,
                enabled = enabled
            )
            val summary = alarmMapper.mapToSummary(editable)

            val alarm = AlarmViewModel(
                id = id,
                summary = summary,
                editable = editable,
                mode = mode
            )
            edited = edited.map { oldAlarm ->
                if (oldAlarm.mode == EDIT) {
                    oldAlarm.copy(mode = VIEW).also { view.update(oldAlarm.id, it) }
                } else {
                    oldAlarm
                }
            }
            // The new alarm is put first and the list is then sorted by time, so with 07:00 and
            // 09:00 already present, an 08:00 alarm lands at index 1, which is the position passed
            // to view.add.
            edited = listOf(alarm, *edited.toTypedArray())
            edited = edited.sortedWith(compareBy({ it.id.hour }, { it.id.minute }))
            view.add(edited.indexOf(alarm), alarm)
            view.setDoneVisible(edited != origin)
        }
    }

    fun remove(item: AlarmViewModel) {
        // Matches on id, so any alarm with the same id is dropped.
        edited = edited.filter { it.id != item.id }
        view.remove(item.id)
        view.setDoneVisible(edited != origin)
    }

    /*
    *   Private
    */

    private fun showAlarmsOrDefault(
        view: SettingsAlarmView,
        alarms: List<AlarmViewModel>
    ) {
        // When the default alarm is created, it reaches the view through view.add inside
        // createAlarm, so showAlarms is skipped.
        if (!createDefaultAlarmOnce(alarms)) {
            view.showAlarms(alarms)
        }
    }

    private fun createDefaultAlarmOnce(alarms: List<AlarmViewModel>): Boolean {
        if (alarms.isEmpty() && !alarmStorage.isDefaultAlarmShown()) {
            SLog.d("SettingsAlarmPresenter", "[createDefaultAlarmOnce] no args")
            createAlarm(8, 0, 31, false, DEFAULT_ALARM_MODE)
            // Marked only after creation, so the default appears just once for this storage, even
            // if the user later deletes it.
            alarmStorage.markDefaultAlarmShown()
            return true
        } else {
            return false
        }
    }

    private fun toggleDay(item: AlarmViewModel, dayFlag: Int) {
        edited = edit(edited, item) { alarm ->
            val days = alarm.id.days.xor(dayFlag)
            alarm.copy(
                id = alarm.id.copy(days = days),
                summary = alarmMapper.mapToSummary(
                    alarm.editable.copy(days = alarm.editable.days.xor(dayFlag))
                ),
                editable = alarm.editable.copy(days = alarm.editable.days.xor(dayFlag))
            )
        }
    }

    private fun edit(
        alarms: List<AlarmViewModel>,
        item: AlarmViewModel,
        editor: (AlarmViewModel) -> AlarmViewModel
    ): List<AlarmViewModel> {
        // The editor is applied to the passed item, and the whole resulting view model is searched
        // for in the list. If an identical alarm already exists, the error is shown and the list
        // is returned unchanged.
        val alreadyExists = alarms.contains(editor(item))
        return if (alreadyExists) {
            view.showErrorAlreadyExists()
            alarms
        } else {
            val alarms_ = edit(alarms, item.id, editor)
            view.setDoneVisible(alarms_ != origin)
            alarms_
        }
    }

    private fun edit(
        alarms: List<AlarmViewModel>,
        id: AlarmId,
        editor: (AlarmViewModel) -> AlarmViewModel
    ): List<AlarmViewModel> {
        // Rows are matched by the old id, and the editor runs on the list's own element rather
        // than on the passed item.
        return alarms.map { alarm ->
            if (alarm.id == id) {
                editor(alarm).also { view.update(id, it) }
            } else {
                alarm
            }
        }
    }

}
