/*
 * Dagger subcomponent in ViewScope whose builder supplies the factory that constructs
 * UpdateBalanceViewModel instances.
 */
package ru.bravania.app.feature.device.control

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface UpdateBalanceComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): UpdateBalanceComponent
    }

    val viewModelFactory: UpdateBalanceViewModelFactory
}
