/*
 * Dagger component that builds the connection feature's object graph from two caller-supplied
 * instances and exposes one scoped interactor created by the module.
 */
package ru.bravania.sdk.connection

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.sdk.connection.domain.ConnectionGateway
import ru.bravania.sdk.connection.domain.ConnectionInteractor

@ConnectionSdkScope
@Component(modules = [ConnectionSdkModule::class])
interface ConnectionSdkComponent {
    val connectionInteractor: ConnectionInteractor

    @Component.Builder
    interface Builder {
        @BindsInstance fun gateway(gateway: ConnectionGateway): Builder
        /**
         * The module passes this scheduler to the interactor, which delivers connection updates on
         * it.
         */
        @BindsInstance fun scheduler(scheduler: Scheduler): Builder
        fun build(): ConnectionSdkComponent
    }
}
