/*
 * A Dagger subcomponent that hands out the here-done view model factory; its builder takes no
 * arguments, so every dependency comes from the parent.
 */
package ru.bravania.app.feature.wizard.steps.here.done

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface HereDoneViewComponent {

    fun getViewModelFactory(): HereDoneViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): HereDoneViewComponent
    }
}
