/*
 * Dagger subcomponent that takes one ItemCommandTrigger through its builder and exposes a
 * view-scoped TriggerCommandViewModelFactory.
 */
package ru.bravania.app.feature.appsupport.reservechannel.commands

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger

@Subcomponent
@ViewScope
interface TriggerCommandViewComponent {

    @Subcomponent.Builder
    interface Builder {
        /**
         * Must be called before build so the item can be injected.
         */
        @BindsInstance
        fun item(item: ItemCommandTrigger): Builder

        fun build(): TriggerCommandViewComponent
    }

    val viewModelFactory: TriggerCommandViewModelFactory
}
