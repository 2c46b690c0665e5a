/*
 * Dagger view-scoped subcomponent that supplies SetPinLockViewModelFactory; the fragment creates
 * it through Builder.build().
 */
package ru.bravania.app.feature.locksettings.pin

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface SetPinLockViewComponent {

    val viewModelFactory: SetPinLockViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): SetPinLockViewComponent
    }
}
