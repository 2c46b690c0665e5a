/*
 * Dagger subcomponent scoped to a view, whose only output is the factory for the layers picker
 * view model.
 */
package ru.bravania.app.feature.device.map

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface LayersPickerViewComponent {
    val viewModelFactory: LayersPickerViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): LayersPickerViewComponent
    }
}
