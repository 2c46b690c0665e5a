/*
 * Supplies WearEngineConfigurationViewModel to ViewModelProvider, passing the injected Scheduler
 * as its UI scheduler.
 */
package ru.bravania.app.wearengine.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.wearengine.configuration.WearEngineConfigurationViewModel
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

class WearEngineConfigurationViewModelFactory @Inject constructor(
    val appSettingsInteractor: AppSettingsInteractor,
    val scheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself returns this
        // view model. Any unrelated class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(WearEngineConfigurationViewModel::class.java)) {
            return WearEngineConfigurationViewModel(
                appSettingsInteractor = appSettingsInteractor,
                uiScheduler = scheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
