/*
 * Dagger subcomponent at view scope whose builder takes no inputs and which exposes only the
 * diagnostics view-model factory.
 */
package ru.bravania.app.feature.appsettings.diagnostics

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface DiagnosticsViewComponent {

    val viewModelFactory: DiagnosticsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): DiagnosticsViewComponent
    }
}
