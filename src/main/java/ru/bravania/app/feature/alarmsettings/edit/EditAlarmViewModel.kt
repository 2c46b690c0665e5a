/*
 * Holds the alarm being edited as a StateFlow seeded with the original alarm. The hour and minute
 * handlers each replace only their own field of the time and keep id, days and enabled as they
 * were.
 */
package ru.bravania.app.feature.alarmsettings.edit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.lib.std.mvvm.BaseViewModel

class EditAlarmViewModel(
    origAlarm: AlarmState,
) : BaseViewModel() {

    private val currentAlarmInternal: MutableStateFlow<AlarmState> = MutableStateFlow(origAlarm)
    val currentAlarm: StateFlow<AlarmState> = currentAlarmInternal.asStateFlow()

    fun onHourChanged(hour: Int) {
        // update retries its lambda if another write lands first, so an hour change and a minute
        // change made close together do not overwrite each other.
        currentAlarmInternal.update {
            it.copy(time = it.time.copy(hour = hour))
        }
    }

    fun onMinuteChanged(minute: Int) {
        currentAlarmInternal.update {
            it.copy(time = it.time.copy(minute = minute))
        }
    }
}
