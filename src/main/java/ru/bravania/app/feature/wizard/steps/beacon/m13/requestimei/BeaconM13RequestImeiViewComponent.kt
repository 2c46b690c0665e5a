/*
 * Dagger subcomponent, scoped per view, that takes the phone and command as named strings and
 * exposes the view model factory built from them.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface BeaconM13RequestImeiViewComponent {

    @Subcomponent.Builder
    interface Builder {

        fun build(): BeaconM13RequestImeiViewComponent

        @BindsInstance
        fun phone(@Named(value = "phone") phone: String): Builder

        @BindsInstance
        fun cmd(@Named(value = "cmd") cmd: String): Builder
    }

    val viewModelFactory: BeaconM13RequestImeiViewModelFactory
}
