/*
 * A view-scoped Dagger subcomponent that binds the session id and the just-finished flag as
 * instances, so the factory it exposes is created with both values.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ParkingPaySessionInfoComponent {
    val viewModelFactory: ParkingPaySessionInfoViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): ParkingPaySessionInfoComponent

        @BindsInstance
        fun sessionId(sessionId: Long): Builder

        @BindsInstance
        fun sessionJustFinished(sessionJustFinished: Boolean): Builder
    }
}
