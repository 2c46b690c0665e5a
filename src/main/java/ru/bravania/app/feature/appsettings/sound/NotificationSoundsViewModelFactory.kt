/*
 * Builds the notification-sound view model by handing its four injected dependencies to the
 * constructor in order, creating a fresh instance on each request. Any other requested class is
 * rejected with IllegalArgumentException.
 */
package ru.bravania.app.feature.appsettings.sound

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.app.pushnotification.NotificationManager
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

// Фабрика для создания [NotificationSoundsViewModel]
class NotificationSoundsViewModelFactory @Inject constructor(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val notificationManager: NotificationManager,
    private val navigator: AppSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself;
            // the cast to T is unchecked, hence the suppression.
            modelClass.isAssignableFrom(NotificationSoundsViewModel::class.java) -> NotificationSoundsViewModel(
                appSettingsInteractor,
                notificationManager,
                navigator,
                uiScheduler
            ) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }

}
