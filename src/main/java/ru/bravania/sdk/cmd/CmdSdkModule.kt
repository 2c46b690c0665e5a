/*
 * Dagger module that wires the Cmd domain objects: the validator and the engine are built from
 * instances bound on the component builder, and both then feed CmdInteractorImpl together with the
 * repository. The single bound Scheduler reaches all three implementations.
 */
package ru.bravania.sdk.cmd

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.cmd.data.CmdStorage
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractorImpl
import ru.bravania.sdk.cmd.domain.CmdRepository
import ru.bravania.sdk.cmd.domain.CmdValidator
import ru.bravania.sdk.cmd.domain.CmdValidatorImpl
import ru.bravania.sdk.cmd.domain.engine.CmdEngine
import ru.bravania.sdk.cmd.domain.engine.CmdEngineImpl
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider

@Module
class CmdSdkModule {

    /**
     * Scoped, so one CmdValidatorImpl per component is reused wherever a CmdValidator is injected.
     */
    @Provides
    @CmdSdkScope
    fun provideCmdValidator(
        timeProvider: TimeProvider,
        storage: CmdStorage,
        scheduler: Scheduler
    ): CmdValidator =
        CmdValidatorImpl(timeProvider, storage, scheduler)

    @Provides
    @CmdSdkScope
    fun provideCmdEngine(
        workerProvider: CmdWorkerProvider,
        scheduler: Scheduler
    ): CmdEngine =
        CmdEngineImpl(workerProvider, scheduler)

    /**
     * Takes the validator and engine from the two providers above, so Dagger creates both before
     * it creates the interactor.
     */
    @Provides
    @CmdSdkScope
    fun provideCmdInteractor(
        validator: CmdValidator,
        engine: CmdEngine,
        repository: CmdRepository,
        scheduler: Scheduler
    ): CmdInteractor =
        CmdInteractorImpl(
            validator,
            engine,
            repository,
            scheduler
        )
}
