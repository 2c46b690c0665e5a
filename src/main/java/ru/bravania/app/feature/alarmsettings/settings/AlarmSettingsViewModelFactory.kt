/*
 * Builds AlarmSettingsViewModel for the lifecycle ViewModelProvider from injected dependencies,
 * passing each one straight to the view model constructor.
 */
package ru.bravania.app.feature.alarmsettings.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.alarmsettings.mapper.AlarmMapper
import ru.bravania.app.feature.alarmsettings.navigator.AlarmSettingsFeatureNavigator
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.settings.domain.SettingsInteractor

class AlarmSettingsViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val alarmInteractor: SettingsInteractor,
    private val alarmMapper: AlarmMapper,
    private val timeProvider: TimeProvider,
    private val navigator: AlarmSettingsFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is AlarmSettingsViewModel or one of its supertypes; any other
        // class throws IllegalArgumentException with the message below.
        require(modelClass.isAssignableFrom(AlarmSettingsViewModel::class.java)) {
            "unexpected modelClass: $modelClass"
        }

        // The unchecked cast to T holds because of the check above.
        return AlarmSettingsViewModel(
            deviceId,
            alarmInteractor,
            alarmMapper,
            timeProvider,
            navigator,
            uiScheduler
        ) as T
    }
}
