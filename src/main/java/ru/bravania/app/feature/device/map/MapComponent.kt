/*
 * Dagger subcomponent in ViewScope that supplies the map, track-control and track-on-map
 * view-model factories; its builder takes no inputs.
 */
package ru.bravania.app.feature.device.map

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface MapComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): MapComponent
    }

    fun getMapViewModelFactory(): MapViewModelFactory

    fun getTrackControlViewModelFactory(): TrackControlViewModelFactory

    fun getTrackOnMapViewMapModelFactory(): TrackOnMapViewModelFactory
}
