/*
 * A ViewModelProvider factory that can produce only AlarmViewModel, passing along its three
 * injected dependencies.
 */
package ru.bravania.app.alarm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

class AlarmViewModelFactory @Inject internal constructor(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val timeProvider: TimeProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        if (modelClass.isAssignableFrom(AlarmViewModel::class.java)) {
            AlarmViewModel(
                appSettingsInteractor, timeProvider, uiScheduler
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
