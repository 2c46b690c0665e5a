/*
 * Builds RemindersArchiveViewModel from injected dependencies for the view model provider and
 * rejects any other requested class.
 */
package ru.bravania.app.feature.reminders.archive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

/**
 * deviceId fixes which device's archive each created view model loads.
 */
class RemindersArchiveViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val remindersInteractor: RemindersInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val timeProvider: TimeProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom accepts this class or any of its supertypes, so the unchecked cast to T
        // holds; any other class throws IllegalArgumentException.
        modelClass.isAssignableFrom(RemindersArchiveViewModel::class.java) -> RemindersArchiveViewModel(
            deviceId = deviceId,
            remindersInteractor = remindersInteractor,
            settingsInteractor = settingsInteractor,
            timeProvider = timeProvider,
            uiScheduler = uiScheduler,
        )

        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    } as T
}
