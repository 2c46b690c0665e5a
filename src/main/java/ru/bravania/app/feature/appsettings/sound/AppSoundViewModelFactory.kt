/*
 * Lets a ViewModelProvider build CmdSoundViewModel from the injected AppSettingsInteractor and UI
 * scheduler; any other requested class is rejected with IllegalArgumentException.
 */
package ru.bravania.app.feature.appsettings.sound

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

class AppSoundViewModelFactory @Inject constructor(
        private val appSettingsInteractor: AppSettingsInteractor,
        private val uiScheduler: Scheduler) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom also accepts supertypes of CmdSoundViewModel, hence the unchecked cast to
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(CmdSoundViewModel::class.java))
                CmdSoundViewModel(appSettingsInteractor, uiScheduler) as T
            else throw IllegalArgumentException("unexpected modelClass: $modelClass")

}
