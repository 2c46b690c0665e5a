/*
 * Dagger subcomponent in ViewScope whose single exposed binding is the injected
 * TypeViewModelFactory.
 */
package ru.bravania.app.feature.wizard.steps.type

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface TypeViewComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): TypeViewComponent
    }

    fun getViewModelFactory(): TypeViewModelFactory
}
