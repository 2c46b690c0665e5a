/*
 * Dagger subcomponent in view scope that supplies SigmodInputViewModelFactory; the fragment builds
 * it through Builder and then reads viewModelFactory.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.input

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

/**
 * Dagger-компонент необходимый для создания [SigmodInputViewModelFactory].
 */
@Subcomponent
@ViewScope
interface SigmodInputViewComponent {

    val viewModelFactory: SigmodInputViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): SigmodInputViewComponent
    }
}
