/*
 * Declares the Dagger component that gives the dialog its view model factory, drawing on
 * AppComponent, CmdConfirmaitionModule and a CmdParams instance, within ViewScope.
 */
package ru.bravania.app.feature.cmdconfirmation

import dagger.BindsInstance
import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.cmdconfirmation.model.CmdParams

@Component(
    dependencies = [AppComponent::class],
    modules = [CmdConfirmaitionModule::class]
)
@ViewScope
interface CmdConfirmationViewComponent {
    fun getViewModelFactory(): CmdConfirmationViewModelFactory

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        /**
         * The factory needs CmdParams, so build() fails unless this is called first.
         */
        @BindsInstance
        fun cmdParams(cmdParams: CmdParams): Builder

        fun build(): CmdConfirmationViewComponent
    }
}
