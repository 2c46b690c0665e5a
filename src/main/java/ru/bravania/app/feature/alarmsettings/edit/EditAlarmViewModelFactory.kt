/*
 * ViewModel factory that Dagger builds with the alarm bound in the edit subcomponent; it creates
 * an EditAlarmViewModel seeded with that alarm.
 */
package ru.bravania.app.feature.alarmsettings.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.bravania.app.feature.alarmsettings.model.AlarmState

class EditAlarmViewModelFactory @Inject constructor(
    private val alarm: AlarmState,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for EditAlarmViewModel or any of its supertypes; any other class throws
        // IllegalArgumentException before the unchecked cast.
        require(modelClass.isAssignableFrom(EditAlarmViewModel::class.java)) { "unexpected modelClass: $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return EditAlarmViewModel(alarm) as T
    }
}
