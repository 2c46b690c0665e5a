/*
 * Dagger subcomponent in ViewScope that provides the MapViewModelFactory. Its builder binds three
 * runtime instances: a status text provider, a day name provider and the map state. Each must be
 * set before build. The fragment supplies them in onActivityCreated before asking for the factory.
 */
package ru.bravania.app.feature.device.map.yandex

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.common.StatusTypeTextProvider
import ru.bravania.app.feature.device.map.DayNameProvider
import ru.bravania.app.feature.device.map.MapViewModelFactory
import ru.bravania.app.feature.device.map.model.MapState

@ViewScope
@Subcomponent
interface YandexMapViewComponent {
    val viewModelFactory: MapViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance fun statusTypeTextProvider(statusTypeTextProvider: StatusTypeTextProvider): Builder
        @BindsInstance fun dayNameProvider(dayNameProvider: DayNameProvider): Builder
        @BindsInstance fun mapState(state: MapState): Builder

        fun build(): YandexMapViewComponent
    }
}
