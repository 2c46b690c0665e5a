/*
 * Rewrites a device's stored alarm list: each method loads the current list with getAlarmsSingle,
 * builds a whole new list and saves it with setAlarms, logging subscribe, completion and failure.
 * Times are edited as local hour and minute texts and turned back into stored times with
 * remoteTime.
 */
package ru.bravania.alarmwidget.settings

import io.reactivex.Completable
import ru.bravania.alarmwidget.common.AlarmUpdater
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.alarmwidget.domain.model.DayItem
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.Alarm

class AlarmUpdaterSettings(
    private val alarmWidgetInteractor: AlarmWidgetInteractor,
    private val settingsInteractor: SettingsInteractor,
) : AlarmUpdater {

    /**
     * Context entries are matched to alarms by index, so position i in the context must refer to
     * the i-th stored alarm; each field keeps its stored value where the context holds null for
     * that index.
     */
    override fun applyChanges(deviceId: Long): Completable {
        return getAlarmsSingle(settingsInteractor, deviceId)
            .flatMap { alarms ->
                alarmWidgetInteractor.getAlarmV3Context().map { alarms to it }
            }
            .flatMapCompletable { (alarms, context) ->
                val newAlarms = alarms.mapIndexed { index, alarm ->
                    val time = alarm.localTime
                    alarm.copy(
                        time = LocalTime(
                            hour = context.getHour(index) ?: time.hour,
                            minute = context.getMinute(index) ?: time.minute,
                        ).remoteTime,
                        daysOfWeek = context.getDays(index)?.mapToDomain() ?: alarm.daysOfWeek,
                        enabled = context.getEnabled(index) ?: alarm.enabled,
                    )
                }
                settingsInteractor.setAlarms(deviceId, newAlarms)
                    .doOnComplete {
                        // Pending values are cleared only after a successful save, so a failed
                        // write keeps the user's edits for a retry.
                        context.dropNewValues()
                    }
            }
            .doOnSubscribe { SLog.v(TAG, "[applyChanges] deviceId: %s", deviceId) }
            .doOnComplete { SLog.v(TAG, "[applyChanges] completed") }
            .doOnError { SLog.e(TAG, "[applyChanges] failed: %s", it) }
    }

    override fun addAlarm(
        deviceId: Long,
        hours: String,
        minutes: String,
        days: List<DayItem>,
    ): Completable {
        return getAlarmsSingle(settingsInteractor, deviceId)
            .flatMapCompletable {
                // The new alarm goes to the end of the list and starts disabled.
                val newAlarms = it + listOf(
                    Alarm(
                        time = LocalTime(hours, minutes).remoteTime,
                        daysOfWeek = days.mapToDomain(),
                        enabled = false,
                    )
                )
                settingsInteractor.setAlarms(deviceId, newAlarms)
            }
            .doOnSubscribe { SLog.v(TAG, "[addAlarm] deviceId: %s, hours: %s, minutes: %s, days: %s", deviceId, hours, minutes, days) }
            .doOnComplete { SLog.v(TAG, "[addAlarm] completed") }
            .doOnError { SLog.v(TAG, "[addAlarm] failed: %s", it) }
    }

    override fun deleteAlarm(deviceId: Long, hours: String, minutes: String): Completable {
        // Matches on the local hour and minute texts, so every alarm showing that time is removed,
        // the caller's strings must be formatted as localTime formats them, and a miss saves the
        // list unchanged.
        return getAlarmsSingle(settingsInteractor, deviceId)
            .map { it.filterNot { item -> item.localTime == LocalTime(hours, minutes) } }
            .flatMapCompletable { settingsInteractor.setAlarms(deviceId, it) }
            .doOnSubscribe { SLog.v(TAG, "[deleteAlarm] deviceId: %s, hours: %s, minutes: %s", deviceId, hours, minutes) }
            .doOnComplete { SLog.v(TAG, "[deleteAlarm] completed") }
            .doOnError { SLog.v(TAG, "[deleteAlarm] failed: %s", it) }
    }

    companion object {
        private const val TAG = "AlarmUpdaterSettings"
    }
}
