/*
 * Builds AppSoundViewModel from the navigator, settings interactor and UI scheduler that Dagger
 * injects. Requesting any other class makes create throw IllegalArgumentException.
 */
package ru.bravania.app.feature.appsettings.sound

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

class AppSoundsViewModelFactory @Inject constructor(
    private val navigator: AppSettingsFeatureNavigator,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of AppSoundViewModel, such as ViewModel
        // itself, so the unchecked cast to T holds in every accepted case.
        if (modelClass.isAssignableFrom(AppSoundViewModel::class.java)) {
            return AppSoundViewModel(navigator, appSettingsInteractor, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
