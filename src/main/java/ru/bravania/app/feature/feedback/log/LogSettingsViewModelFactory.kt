/*
 * Factory that Dagger injects, which builds LogSettingsViewModel from the settings interactor and
 * the UI scheduler.
 */
package ru.bravania.app.feature.feedback.log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

class LogSettingsViewModelFactory @Inject constructor(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts LogSettingsViewModel or any supertype it can be assigned to, such as ViewModel;
        // any other class throws. The unchecked cast below is sound because T must then be one of
        // those types.
        if (!modelClass.isAssignableFrom(LogSettingsViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return LogSettingsViewModel(
            appSettingsInteractor,
            uiScheduler
        ) as T
    }

}
