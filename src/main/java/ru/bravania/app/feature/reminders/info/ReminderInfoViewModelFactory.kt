/*
 * Lets ViewModelProvider build ReminderInfoViewModel with injected device id, reminder id,
 * interactors, navigator and UI scheduler, passing them to the constructor unchanged. It can build
 * only this one view model class.
 */
package ru.bravania.app.feature.reminders.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class ReminderInfoViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val reminderId: String,
    private val remindersInteractor: RemindersInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val navigator: RemindersFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ReminderInfoViewModel or any supertype of it, such as
        // ViewModel, and this check is what the unchecked cast relies on.
        return if (modelClass.isAssignableFrom(ReminderInfoViewModel::class.java)) {
            ReminderInfoViewModel(
                deviceId,
                reminderId,
                remindersInteractor,
                settingsInteractor,
                navigator,
                uiScheduler
            ) as T
        } else {
            // Any other requested class fails here, with the class named in the message.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
