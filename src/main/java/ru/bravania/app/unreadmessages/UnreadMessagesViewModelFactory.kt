package ru.bravania.app.unreadmessages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.inapppopup.appupdate.AppUpdateStorage
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.feedback.domain.FeedbackInteractor
import ru.bravania.sdk.news.domain.NewsInteractor
import ru.bravania.sdk.reminders.domain.RemindersInteractor

/**
 * The arguments follow the order the component passes them in; the update manager, the update
 * storage and the time provider are taken as the component provides them and are not read by
 * the view model.
 */
class UnreadMessagesViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val newsInteractor: NewsInteractor,
    private val feedbackInteractor: FeedbackInteractor,
    private val remindersInteractor: RemindersInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val feedbackMessagesSource: FeedbackMessagesSource,
    private val applicationUpdateManager: ApplicationUpdateManager,
    private val appUpdateStorage: AppUpdateStorage,
    private val appConfig: AppConfig,
    private val timeProvider: TimeProvider,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this view model type is supported. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(UnreadMessagesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UnreadMessagesViewModel(
                authInteractor,
                newsInteractor,
                feedbackInteractor,
                remindersInteractor,
                deviceInteractor,
                feedbackMessagesSource,
                appConfig,
                uiScheduler,
            ) as T
        } else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
