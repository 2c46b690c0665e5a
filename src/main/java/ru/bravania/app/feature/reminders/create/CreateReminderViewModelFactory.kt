/*
 * Builds CreateReminderViewModel instances for ViewModelProvider. It passes on the device id,
 * early reminder options, interactors, navigator, time provider and UI scheduler that it receives
 * through injection.
 */
package ru.bravania.app.feature.reminders.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class CreateReminderViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val earlyReminderDateOptions: List<ItemEarlyReminder>,
    private val deviceInteractor: DeviceInteractor,
    private val remindersInteractor: RemindersInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val navigator: RemindersFeatureNavigator,
    private val timeProvider: TimeProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of CreateReminderViewModel, and
        // that request then receives this concrete class.
        if (modelClass.isAssignableFrom(CreateReminderViewModel::class.java)) {
            // The cast is unchecked because T is erased at runtime; the check above makes it hold.
            @Suppress("UNCHECKED_CAST")
            return CreateReminderViewModel(
                deviceId,
                earlyReminderDateOptions,
                deviceInteractor,
                remindersInteractor,
                settingsInteractor,
                navigator,
                timeProvider,
                uiScheduler
            ) as T
        }
        // Any other requested class fails here, so this factory serves just this one view model.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
