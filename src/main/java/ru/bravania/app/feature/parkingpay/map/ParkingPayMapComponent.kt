/*
 * Dagger subcomponent in @ViewScope that exposes the map view-model factory and
 * MapboxUrlsProvider. Its builder takes an ElapsedTimeFormatter and a
 * ParkingPayNotificationManager as bound instances before build(), which ParkingPayMapFragment
 * supplies in onActivityCreated.
 */
package ru.bravania.app.feature.parkingpay.map

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.util.ElapsedTimeFormatter

/**
 * @see ParkingPayMapComponent.Builder
 * @see ParkingPayMapFragment
 */
@ViewScope
@Subcomponent
interface ParkingPayMapComponent {
    val viewModelFactory: ParkingPayMapViewModelFactory
    val mapboxUrlsProvider: MapboxUrlsProvider

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun timeFormatter(timeFormatter: ElapsedTimeFormatter): Builder

        @BindsInstance
        fun notificationManager(notificationManager: ParkingPayNotificationManager): Builder

        fun build(): ParkingPayMapComponent
    }
}
