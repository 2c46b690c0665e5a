/*
 * Dagger subcomponent for this screen in ViewScope; its builder binds phone and cmd as named
 * strings that the factory's @Named parameters receive, and the component exposes that factory.
 */
package ru.bravania.app.feature.wizard.steps.beacon.requestimei

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
internal interface BeaconRequestImeiViewComponent {

    val viewModelFactory: BeaconRequestImeiViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun phone(@Named("phone") phone: String): Builder

        @BindsInstance
        fun cmd(@Named("cmd") cmd: String): Builder

        fun build(): BeaconRequestImeiViewComponent
    }

}
