/*
 * Dagger subcomponent, scoped to a view, that supplies the reminders screen's view model factory.
 * Its builder takes no inputs, so all dependencies come from the parent graph.
 */
package ru.bravania.app.feature.reminders.main

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface RemindersComponent{

    /**
     * Under ViewScope, scoped bindings behind this factory are shared within one component
     * instance.
     */
    val viewModelFactory: RemindersViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): RemindersComponent
    }

}
