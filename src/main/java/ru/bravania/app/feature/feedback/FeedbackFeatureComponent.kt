/*
 * The Dagger graph for the feedback feature. It is built from an AppComponent dependency, a
 * FeedbackFeatureModule and a bound navigator instance. It exposes the UI scheduler and the
 * view-model factory, and it hands out builders for the inbox, compose, chat, reply and
 * log-settings view components.
 */
package ru.bravania.app.feature.feedback

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.app.AppComponent
import ru.bravania.app.feature.feedback.chat.FeedbackChatViewComponent
import ru.bravania.app.feature.feedback.compose.FeedbackComposeViewComponent
import ru.bravania.app.feature.feedback.inbox.FeedbackInboxViewComponent
import ru.bravania.app.feature.feedback.log.FeedbackLogSettingsViewComponent
import ru.bravania.app.feature.feedback.reply.FeedbackReplyViewComponent

@FeedbackFeatureScope
@Component(
    dependencies = [AppComponent::class],
    modules = [FeedbackFeatureModule::class]
)
interface FeedbackFeatureComponent {

    @Component.Builder
    interface Builder {
        /**
         * Binds the navigator directly into the graph, so anything built here can inject
         * FeedbackFeatureNavigator.
         */
        @BindsInstance
        fun navigator(navigator: FeedbackFeatureNavigator): Builder

        /**
         * Only what AppComponent exposes through provision methods is visible here. Dagger's build
         * throws if this dependency was never set.
         */
        fun appComponent(appComponent: AppComponent): Builder

        fun module(authFeatureModule: FeedbackFeatureModule): Builder

        fun build(): FeedbackFeatureComponent
    }

    // Exposed to sub-graphs.
    // Providers
    fun getUiScheduler(): Scheduler
    // Factories
    fun getViewModelFactory(): FeedbackViewModelFactory

    /**
     * Builders for the per-screen view components, one per feedback screen.
     */
    fun feedbackInboxViewComponentBuilder(): FeedbackInboxViewComponent.Builder
    fun feedbackComposeViewComponentBuilder(): FeedbackComposeViewComponent.Builder
    fun feedbackChatViewComponentBuilder(): FeedbackChatViewComponent.Builder
    fun feedbackReplyViewComponentBuilder(): FeedbackReplyViewComponent.Builder
    fun feedbackLogSettingsViewComponentBuilder(): FeedbackLogSettingsViewComponent.Builder

}
