/*
 * Creates FeedbackReplyViewModel for a ViewModelProvider. It passes the injected key, draft,
 * interactors, navigator, manager and scheduler in the order the constructor takes them.
 */
package ru.bravania.app.feature.feedback.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import ru.bravania.app.feature.feedback.model.ItemDraft
import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator
import ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel
import ru.bravania.app.feedback.FeedbackManager
import ru.bravania.app.util.ImageUtilsImpl
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.feedback.domain.FeedbackInteractor

class FeedbackReplyViewModelFactory @Inject constructor(
		@Named("key") private val key: String,
		private val draft: ItemDraft,
		private val appSettingsInteractor: AppSettingsInteractor,
		private val feedbackInteractor: FeedbackInteractor,
		private val navigator: FeedbackFeatureNavigator,
		private val feedbackManager: FeedbackManager,
		private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if (modelClass.isAssignableFrom(FeedbackReplyViewModel::class.java)) {
			// ImageUtilsImpl is not injected; each create call builds a new instance alongside the
			// injected dependencies.
			val viewModel = FeedbackReplyViewModel(
					key, draft,
					appSettingsInteractor, feedbackInteractor, navigator,
					feedbackManager, ImageUtilsImpl(), uiScheduler
			)
			@Suppress("UNCHECKED_CAST")
			return viewModel as T
		}
		// Any class that is not a supertype of FeedbackReplyViewModel fails here with
		// IllegalArgumentException, and the message names that class.
		throw IllegalArgumentException("unexpected modelClass: $modelClass")
	}

}
