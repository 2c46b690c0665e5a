/*
 * Creates `RemindersViewModel` for the lifecycle library: every dependency is
 * constructor-injected, and `create` passes all of them through unchanged.
 */
package ru.bravania.app.feature.reminders.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

public class RemindersViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val deviceInteractor: DeviceInteractor,
    private val remindersInteractor: RemindersInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val timeProvider: TimeProvider,
    private val navigator: RemindersFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for `RemindersViewModel` itself or any of its supertypes. That makes the unchecked
        // cast hold, and any other class throws.
        return if (modelClass.isAssignableFrom(RemindersViewModel::class.java)) {
            RemindersViewModel(
                deviceId,
                deviceInteractor,
                remindersInteractor,
                settingsInteractor,
                timeProvider,
                navigator,
                uiScheduler
            ) as T
        } else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
