/*
 * Declares a view-scoped Dagger subcomponent with no provision or inject methods; its nested
 * builder only creates it.
 */
package ru.bravania.app.feature.device.map.google

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
internal interface GoogleMapViewComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): GoogleMapViewComponent
    }
}
