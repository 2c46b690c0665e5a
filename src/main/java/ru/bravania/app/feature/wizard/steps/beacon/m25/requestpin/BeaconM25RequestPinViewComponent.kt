/*
 * A view-scoped Dagger subcomponent whose builder binds the phone and cmd strings under the names
 * "phone" and "cmd". The factory it exposes is injected with those same named strings.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Named

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface BeaconM25RequestPinViewComponent {

    /**
     * This is read by the fragment once build() has been called with both strings.
     */
    val viewModelFactory: BeaconM25RequestPinViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): BeaconM25RequestPinViewComponent

        @BindsInstance
        fun cmd(@Named(value = "cmd") cmd: String): Builder

        @BindsInstance
        fun phone(@Named(value = "phone") phone: String): Builder
    }
}
