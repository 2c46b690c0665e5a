/*
 * Dagger-injected factory that holds the key, interactor and scheduler and passes them into each
 * FeedbackAttachBrowserViewModel it creates. For any other class it throws
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.feedback.attachbrowser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.feedback.domain.FeedbackInteractor

class FeedbackAttachBrowserViewModelFactory @Inject constructor(
    private val key: String,
    private val feedbackInteractor: FeedbackInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes, so asking for ViewModel::class.java also
            // returns this view model.
            modelClass.isAssignableFrom(FeedbackAttachBrowserViewModel::class.java) -> FeedbackAttachBrowserViewModel(
                key = key,
                feedbackInteractor = feedbackInteractor,
                uiScheduler = uiScheduler
            )
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T
    }
}
