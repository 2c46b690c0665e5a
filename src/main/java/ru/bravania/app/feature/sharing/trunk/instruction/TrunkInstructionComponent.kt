/*
 * A view-scoped Dagger subcomponent that takes the checkLink flag as a bound instance and then
 * supplies the instruction screen's view-model factory.
 */
package ru.bravania.app.feature.sharing.trunk.instruction

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface TrunkInstructionComponent {

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance fun checkLink(checkLink: Boolean) : Builder
        fun build() : TrunkInstructionComponent
    }

    fun getViewModelFactory(): TrunkInstructionViewModelFactory
}
