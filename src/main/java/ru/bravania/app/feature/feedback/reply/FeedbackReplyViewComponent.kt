/*
 * Dagger subcomponent scoped to one reply view. Its builder binds the key string, and the
 * subcomponent provides the view model factory.
 */
package ru.bravania.app.feature.feedback.reply

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface FeedbackReplyViewComponent {

    fun getViewModelFactory(): FeedbackReplyViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun key(key: String): Builder

        fun build(): FeedbackReplyViewComponent

    }

}
