/*
 * Builds FeedbackReplyViewModel from the key and the injected services. Dagger supplies the
 * constructor arguments, and ViewModelProvider calls create only when no instance exists for the
 * owner yet.
 */
package ru.bravania.app.feature.feedback.reply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.feedback.FeedbackFeatureNavigator
import ru.bravania.app.feedback.FeedbackManager
import ru.bravania.app.util.ImageUtilsImpl
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.feedback.domain.FeedbackInteractor

class FeedbackReplyViewModelFactory @Inject constructor(
    private val key: String,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val feedbackInteractor: FeedbackInteractor,
    private val navigator: FeedbackFeatureNavigator,
    private val feedbackManager: FeedbackManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom accepts FeedbackReplyViewModel or any supertype, including
            // ViewModel itself. Any other class throws IllegalArgumentException.
            modelClass.isAssignableFrom(FeedbackReplyViewModel::class.java) -> FeedbackReplyViewModel(
                key,
                appSettingsInteractor,
                feedbackInteractor,
                navigator,
                feedbackManager,
                ImageUtilsImpl(),
                uiScheduler
            ) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }

}
