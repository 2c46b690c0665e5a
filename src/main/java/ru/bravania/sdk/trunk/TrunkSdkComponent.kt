/*
 * Dagger component for the trunk SDK. The builder takes the repository, scheduler and time
 * provider as instances, and the module wires them into a TrunkInteractor scoped to this
 * component.
 */
package ru.bravania.sdk.trunk

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.trunk.domain.TrunkInteractor
import ru.bravania.sdk.trunk.domain.TrunkRepository

@Component(modules = [TrunkSdkModule::class])
@TrunkSdkScope
interface TrunkSdkComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun repository(repository: TrunkRepository): TrunkSdkComponent.Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): TrunkSdkComponent.Builder

        @BindsInstance
        fun timeProvider(timeProvider: TimeProvider): TrunkSdkComponent.Builder

        /**
         * Dagger's generated build() throws IllegalStateException if any of the three instances
         * was not supplied.
         */
        fun build(): TrunkSdkComponent
    }

    fun getTrunkInteractor(): TrunkInteractor
}
