/*
 * Dagger view-scoped subcomponent that supplies the AboutViewModelFactory the About screen reads
 * after calling build.
 */
package ru.bravania.app.feature.appsettings.about

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface AboutViewComponent {
    val viewModelFactory: AboutViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): AboutViewComponent
    }
}
