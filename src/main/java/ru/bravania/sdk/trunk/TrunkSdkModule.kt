/*
 * Tells Dagger how to build TrunkInteractorImpl from the repository, time provider and scheduler
 * bound on the component builder.
 */
package ru.bravania.sdk.trunk

import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.trunk.domain.TrunkInteractor
import ru.bravania.sdk.trunk.domain.TrunkInteractorImpl
import ru.bravania.sdk.trunk.domain.TrunkRepository

@dagger.Module
class TrunkSdkModule {
    /**
     * With this scope, one component instance creates the interactor once and reuses it.
     */
    @TrunkSdkScope
    @Provides
    fun provideTrunkInteractor(
            repository: TrunkRepository,
            timeProvider: TimeProvider,
            scheduler: Scheduler
    ): TrunkInteractor {
        return TrunkInteractorImpl(repository, timeProvider, scheduler)
    }
}
