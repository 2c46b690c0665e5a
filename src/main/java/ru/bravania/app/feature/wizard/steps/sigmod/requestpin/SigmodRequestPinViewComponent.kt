package ru.bravania.app.feature.wizard.steps.sigmod.requestpin

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface SigmodRequestPinViewComponent {
    fun getViewModelFactory(): SigmodRequestPinViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        /**
         * Supplies the String that the factory injects as cmd.
         */
        @BindsInstance
        fun cmd(cmd: String): Builder

        fun build(): SigmodRequestPinViewComponent
    }
}
