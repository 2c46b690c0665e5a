/*
 * Dagger subcomponent for the compose view that exposes only the factory the fragment uses to
 * create its view model.
 */
package ru.bravania.app.feature.feedback.compose

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface FeedbackComposeViewComponent {
    val viewModelFactory: FeedbackComposeViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): FeedbackComposeViewComponent
    }
}
