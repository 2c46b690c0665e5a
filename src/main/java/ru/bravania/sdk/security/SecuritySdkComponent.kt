/*
 * Dagger component that exposes one SecurityInteractor built by SecuritySdkModule. The builder
 * binds the config, repository, time provider and scheduler, and the module needs all four. Under
 * SecuritySdkScope, each component creates the interactor once.
 */
package ru.bravania.sdk.security

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.security.domain.SecurityConfig
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.SecurityRepository

@SecuritySdkScope
@Component(modules = [SecuritySdkModule::class])
interface SecuritySdkComponent {

    fun getSecurityInteractor(): SecurityInteractor

    @Component.Builder
    interface Builder {
        fun build(): SecuritySdkComponent

        @BindsInstance
        fun config(config: SecurityConfig): Builder

        @BindsInstance
        fun repository(repository: SecurityRepository): Builder

        @BindsInstance
        fun timeProvider(timeProvider: TimeProvider): Builder

        /**
         * This is the only Scheduler binding in this graph, so it is the one the interactor
         * receives.
         */
        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }
}
