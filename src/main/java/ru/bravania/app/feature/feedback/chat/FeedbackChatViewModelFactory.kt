/*
 * Creates FeedbackChatViewModel for a ViewModelProvider from dependencies injected through the
 * chat subcomponent, including the string bound under "key".
 */
package ru.bravania.app.feature.feedback.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator
import ru.bravania.sdk.feedback.domain.FeedbackInteractor

class FeedbackChatViewModelFactory @Inject constructor(
		@Named("key") private val key: String,
		private val feedbackInteractor: FeedbackInteractor,
		private val navigator: FeedbackFeatureNavigator,
		private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// isAssignableFrom also accepts supertypes, so create(ViewModel::class.java) yields a chat
		// model too. An unrelated class reaches the throw below.
		if (modelClass.isAssignableFrom(FeedbackChatViewModel::class.java)) {
			val viewModel = FeedbackChatViewModel(key, feedbackInteractor, navigator, uiScheduler)
			@Suppress("UNCHECKED_CAST")
			return viewModel as T
		}
		throw IllegalArgumentException("unexpected modelClass: $modelClass")
	}

}
