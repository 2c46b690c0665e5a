/*
 * Dagger subcomponent in view scope, built with no arguments, that exposes the factory the log
 * settings fragment uses to create its view model.
 */
package ru.bravania.app.feature.feedback.log

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface FeedbackLogSettingsViewComponent {

    @Subcomponent.Builder
    interface Builder {

        fun build(): FeedbackLogSettingsViewComponent

    }

    val viewModelFactory: LogSettingsViewModelFactory

}
