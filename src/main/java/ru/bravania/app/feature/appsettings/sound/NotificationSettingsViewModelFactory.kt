/*
 * Builds NotificationSettingsViewModel for ViewModelProvider, passing its injected dependencies
 * through and supplying the system default notification sound URI as defaultSoundUri. Any other
 * requested class is rejected with IllegalArgumentException.
 */
package ru.bravania.app.feature.appsettings.sound

import android.provider.Settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.pushnotification.NotificationManager
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

class NotificationSettingsViewModelFactory @Inject constructor(
        private val notificationKey: String,
        private val ringtoneNameProvider: RingtoneNameProvider,
        private val appSettingsInteractor: AppSettingsInteractor,
        private val notificationManager: NotificationManager,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom accepts this view model's class or any of its supertypes, so the
        // unchecked cast to T at the end holds in each accepted case.
        modelClass.isAssignableFrom(NotificationSettingsViewModel::class.java) -> {
            NotificationSettingsViewModel(
                    notificationKey = notificationKey,
                    ringtoneNameProvider = ringtoneNameProvider,
                    appSettingsInteractor = appSettingsInteractor,
                    notificationManager = notificationManager,
                    defaultSoundUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString(),
                    uiScheduler = uiScheduler
            )
        }
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    } as T
}
