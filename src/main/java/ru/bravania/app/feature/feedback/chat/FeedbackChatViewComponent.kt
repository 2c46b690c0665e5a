/*
 * Dagger subcomponent in view scope that supplies the chat and reply ViewModel factories. Its
 * builder binds a string under the name "key" and an ItemDraft, and both must be set before build.
 */
package ru.bravania.app.feature.feedback.chat

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.feedback.model.ItemDraft

@Subcomponent
@ViewScope
interface FeedbackChatViewComponent {

	val chatViewModelFactory: FeedbackChatViewModelFactory

	val replyViewModelFactory: FeedbackReplyViewModelFactory

	@Subcomponent.Builder
	interface Builder {

		@BindsInstance
		fun key(@Named("key") key: String): Builder

		@BindsInstance
		fun draft(draft: ItemDraft): Builder

		fun build(): FeedbackChatViewComponent

	}

}
