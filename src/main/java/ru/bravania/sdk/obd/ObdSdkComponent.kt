/*
 * Dagger component that builds an ObdInteractor from an ObdGateway and Scheduler the caller binds
 * through the builder; both must be set before build() or Dagger fails.
 */
package ru.bravania.sdk.obd

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.sdk.obd.domain.ObdGateway
import ru.bravania.sdk.obd.domain.ObdInteractor

@ObdSdkScope
@Component(modules = [ObdSdkModule::class])
interface ObdSdkComponent {

    val obdInteractor: ObdInteractor

    @Component.Builder
    interface Builder {
        fun build(): ObdSdkComponent

        @BindsInstance
        fun gateway(gateway: ObdGateway): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }
}
