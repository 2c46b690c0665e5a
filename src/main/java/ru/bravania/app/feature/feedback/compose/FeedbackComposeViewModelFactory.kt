/*
 * Builds the compose screen's view model for the lifecycle ViewModelProvider, passing the injected
 * interactors, navigator, feedback manager and UI scheduler straight through.
 */
package ru.bravania.app.feature.feedback.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator
import ru.bravania.app.feedback.FeedbackManager
import ru.bravania.app.util.ImageUtilsImpl
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.feedback.domain.FeedbackInteractor

class FeedbackComposeViewModelFactory @Inject constructor(
		private val appSettingsInteractor: AppSettingsInteractor,
		private val feedbackInteractor: FeedbackInteractor,
		private val navigator: FeedbackFeatureNavigator,
		private val feedbackManager: FeedbackManager,
		private val uiScheduler: Scheduler)
	: ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Also true when modelClass is a supertype of FeedbackComposeViewModel, so a request for
		// such a supertype gets this view model too.
		if (modelClass.isAssignableFrom(FeedbackComposeViewModel::class.java)) {
			return FeedbackComposeViewModel(
					appSettingsInteractor,
					feedbackInteractor,
					navigator,
					feedbackManager,
					ImageUtilsImpl(),
					uiScheduler) as T
		}
		throw IllegalArgumentException("unexpected modelClass: $modelClass")
	}

}
