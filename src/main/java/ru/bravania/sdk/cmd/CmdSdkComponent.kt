/*
 * Dagger component that builds the Cmd SDK object graph from five instances the caller binds
 * through the Builder, and exposes only the resulting CmdInteractor, whose wiring comes from
 * CmdSdkModule. Bindings marked CmdSdkScope are created once and shared for the lifetime of one
 * built component.
 */
package ru.bravania.sdk.cmd

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.cmd.data.CmdStorage
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.CmdRepository
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider

@CmdSdkScope
@Component(modules = [CmdSdkModule::class])
interface CmdSdkComponent {

    val cmdInteractor: CmdInteractor

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun timeProvider(timeProvider: TimeProvider): Builder
        @BindsInstance
        fun storage(storage: CmdStorage): Builder
        @BindsInstance
        fun workerProvider(workerProvider: CmdWorkerProvider): Builder
        @BindsInstance
        fun repository(repository: CmdRepository): Builder
        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
        /**
         * Every setter above must be called first, because build() throws IllegalStateException
         * for any instance left unset.
         */
        fun build(): CmdSdkComponent
    }
}
