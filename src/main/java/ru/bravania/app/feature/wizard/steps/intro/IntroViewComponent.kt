/*
 * Dagger subcomponent in view scope whose only output is the intro view model factory.
 */
package ru.bravania.app.feature.wizard.steps.intro

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface IntroViewComponent {

    fun getViewModelFactory(): IntroViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): IntroViewComponent
    }
}
