/*
 * Dagger component for the feedback feature, built from an AppComponent through its Builder, which
 * must be given the app component before build. It installs FeedbackFeatureModule, so scoped
 * bindings such as the navigator exist once per component instance. It hands out builders for the
 * inbox, chat, compose, attachment browser and log settings view components, plus a shared view
 * model factory and UI scheduler.
 */
package ru.bravania.app.feature.feedback.di

import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.feedback.FeedbackViewModelFactory
import ru.bravania.app.feature.feedback.attachbrowser.FeedbackAttachBrowserViewComponent
import ru.bravania.app.feature.feedback.chat.FeedbackChatViewComponent
import ru.bravania.app.feature.feedback.compose.FeedbackComposeViewComponent
import ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewComponent
import ru.bravania.app.feature.feedback.log.FeedbackLogSettingsViewComponent

@FeedbackFeatureScope
@Component(dependencies = [AppComponent::class], modules = [FeedbackFeatureModule::class])
interface FeedbackFeatureComponent {

	val feedbackInboxViewComponent: FeedbackInboxViewComponent.Builder

	val feedbackChatViewComponent: FeedbackChatViewComponent.Builder

	val feedbackComposeViewComponent: FeedbackComposeViewComponent.Builder

	val feedbackAttachBrowserViewComponent: FeedbackAttachBrowserViewComponent.Builder

	val feedbackLogSettingsViewComponent: FeedbackLogSettingsViewComponent.Builder

	val viewModelFactory: FeedbackViewModelFactory

	val uiScheduler: Scheduler

	@Component.Builder
	interface Builder {
		fun build(): FeedbackFeatureComponent

		fun appComponent(appComponent: AppComponent): Builder
	}
}
