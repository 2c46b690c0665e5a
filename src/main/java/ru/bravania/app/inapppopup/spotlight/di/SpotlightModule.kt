/*
 * Wires the spotlight into dependency injection: an app-scoped availability manager is built from
 * the spotlight interactor and a scheduler, and a CanShowSpotlight wrapping it is contributed to
 * the set of InAppPopup entries.
 */
package ru.bravania.app.inapppopup.spotlight.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.Scheduler

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.bravania.app.AppScope
import ru.bravania.app.inapppopup.InAppPopup
import ru.bravania.app.inapppopup.spotlight.CanShowSpotlight
import ru.bravania.app.inapppopup.spotlight.SpotlightAvailabilityManager

@Module
internal class SpotlightModule {

    // region ---------- Spotlight -----------------------------------------------
    @AppScope
    @IntoSet
    @Provides
    fun provideSpotlightPopup(availabilityManager: SpotlightAvailabilityManager): InAppPopup {
        // IntoSet adds this popup to the multibound set of InAppPopup rather than exposing it on
        // its own.
        return CanShowSpotlight(availabilityManager = availabilityManager)
    }

    @AppScope
    @Provides
    fun provideSpotlightAvailabilityManager(
        spotlightInteractor: SpotlightInteractor,
        scheduler: Scheduler,
    ): SpotlightAvailabilityManager {
        // AppScope gives one shared instance within that component, so the popup and any other
        // consumer see the same manager.
        return SpotlightAvailabilityManager(spotlightInteractor, scheduler)
    }
    // endregion
}
