/*
 * Dagger graph that takes a MapsRepository and a Scheduler at build time and exposes the
 * MapsInteractor built from that repository.
 */
package ru.bravania.sdk.maps

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.maps.domain.MapsInteractor
import ru.bravania.sdk.maps.domain.MapsRepository

@MapsScope
@Component(modules = [(MapsModule::class)])
interface MapsComponent {

    @Component.Builder
    interface Builder {
        fun build(): MapsComponent

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        @BindsInstance
        fun repository(repository: MapsRepository): Builder
    }

    /**
     * Scoped with MapsScope, so one component instance hands out one shared interactor.
     */
    fun getMapsInteractor(): MapsInteractor
}
