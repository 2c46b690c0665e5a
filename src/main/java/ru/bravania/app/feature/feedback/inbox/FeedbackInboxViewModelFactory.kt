/*
 * Builds FeedbackInboxViewModel instances for ViewModelProvider from dependencies supplied through
 * the injected constructor. create returns a new view model wired with those four dependencies
 * when the requested class can hold one, and throws for any other class.
 */
package ru.bravania.app.feature.feedback.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator
import ru.bravania.sdk.feedback.domain.FeedbackInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor

class FeedbackInboxViewModelFactory @Inject constructor(
    private val feedbackInteractor: FeedbackInteractor,
    private val profileInteractor: ProfileInteractor,
    private val navigator: FeedbackFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts FeedbackInboxViewModel or any supertype of it. The cast to T is
        // unchecked, but this test makes it hold.
        return if (modelClass.isAssignableFrom(FeedbackInboxViewModel::class.java)) {
            FeedbackInboxViewModel(
                feedbackInteractor,
                profileInteractor,
                navigator,
                uiScheduler
            ) as T
        } else {
            // Any other requested class fails at once instead of returning an object of the wrong
            // type.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
