/*
 * Declares the Dagger graph for the spotlight SDK. Callers bind a Scheduler and a
 * SpotlightRepository through the builder, then call build() to get the scoped interactor.
 */
package ru.gardavex.sdk.spotlight

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.gardavex.sdk.spotlight.domain.SpotlightRepository

@SpotlightSdkScope
@Component(modules = [SpotlightSdkModule::class])
interface SpotlightSdkComponent {

    fun getSpotlightInteractor(): SpotlightInteractor

    @Component.Builder
    interface Builder {

        /**
         * Both bound instances are required, and build() fails if either one is unset.
         */
        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        @BindsInstance
        fun repository(repository: SpotlightRepository): Builder

        fun build(): SpotlightSdkComponent
    }
}
