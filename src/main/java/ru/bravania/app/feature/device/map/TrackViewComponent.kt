/*
 * Dagger subcomponent scoped to ViewScope that only exposes TrackViewModelFactory; its builder
 * binds nothing extra.
 */
package ru.bravania.app.feature.device.map

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface TrackViewComponent {

    val trackViewModelFactory: TrackViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): TrackViewComponent
    }

}
