package ru.bravania.app.unreadmessages

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

/**
 * Child of AppComponent that builds the unread-badges view model for one feedback source.
 */
@ViewScope
@Subcomponent
interface UnreadMessagesComponent {

    val viewModelFactory: UnreadMessagesViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun feedbackMessagesSource(feedbackMessagesSource: FeedbackMessagesSource): Builder

        fun build(): UnreadMessagesComponent
    }
}
