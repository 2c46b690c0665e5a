/*
 * Per-view Dagger subcomponent; its builder binds the InformingType instance that the exposed
 * InformingViewModelFactory receives by injection.
 */
package ru.bravania.app.informing

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface InformingViewComponent {

    val viewModelFactory: InformingViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun type(type: InformingType): Builder

        fun build(): InformingViewComponent
    }
}
