/*
 * Creates the onboarding view model from dependencies injected into this factory. Only
 * OnboardingViewModel or one of its supertypes is accepted, and any other class throws
 * IllegalArgumentException.
 */
package ru.bravania.app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.onboarding.model.ItemScreenName
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.stories.domain.StoriesInteractor

class OnboardingViewModelFactory @Inject constructor(
    private val screenName: ItemScreenName,
    private val storiesInteractor: StoriesInteractor,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    private val statisticsManager: OnboardingStatisticsManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, but the isAssignableFrom check ensures that the built instance is a
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also matches supertypes, so asking for ViewModel itself returns an
            // onboarding view model.
            modelClass.isAssignableFrom(OnboardingViewModel::class.java) ->
                OnboardingViewModel(
                    screenName = screenName,
                    storiesInteractor = storiesInteractor,
                    imageLoader = imageLoader,
                    timeProvider = timeProvider,
                    statisticsManager = statisticsManager,
                    uiScheduler = uiScheduler
                ) as T

            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
