package ru.bravania.app.feature.device.settings.ble

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

/**
 * Provides the view model factory of [BleConnectionFragment]. The builder takes no inputs.
 */
@ViewScope
@Subcomponent
interface BleConnectionComponent {
    val viewModelFactory: BleConnectionViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BleConnectionComponent
    }
}
