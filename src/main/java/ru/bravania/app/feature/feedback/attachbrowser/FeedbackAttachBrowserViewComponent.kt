/*
 * Dagger subcomponent in view scope whose builder must be given the ticket key before build, so
 * the key can be injected into the view model factory.
 */
package ru.bravania.app.feature.feedback.attachbrowser

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface FeedbackAttachBrowserViewComponent {

    val viewModelFactory: FeedbackAttachBrowserViewModelFactory


    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun key(key: String): Builder

        fun build(): FeedbackAttachBrowserViewComponent
    }
}
