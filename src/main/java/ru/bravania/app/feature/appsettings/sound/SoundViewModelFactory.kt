/*
 * Lets a ViewModelProvider build SoundViewModel from the four dependencies Dagger injects through
 * SoundViewComponent. Requesting any other class throws IllegalArgumentException.
 */
package ru.bravania.app.feature.appsettings.sound

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

class SoundViewModelFactory @Inject constructor(
        private val notificationsNameProvider: NotificationsNameProvider,
        private val navigator: AppSettingsFeatureNavigator,
        private val appSettingsInteractor: AppSettingsInteractor,
        private val uiScheduler: Scheduler) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom also matches supertypes of SoundViewModel, hence the unchecked cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(SoundViewModel::class.java))
                SoundViewModel(notificationsNameProvider, navigator, appSettingsInteractor, uiScheduler) as T
            else throw IllegalArgumentException("unexpected modelClass: $modelClass")

}
