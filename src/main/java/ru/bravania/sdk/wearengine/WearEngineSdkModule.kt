/*
 * Dagger bindings that assemble the wear stack. The repository wraps a WearEngineManagerImpl built
 * from the Application, and the interactor wraps that repository. All three reuse the same bound
 * Scheduler.
 */
package ru.bravania.sdk.wearengine

import android.app.Application

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.lib.wearengine.WearEngineManagerImpl
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor
import ru.bravania.sdk.wearengine.domain.WearEngineInteractorImpl
import ru.bravania.sdk.wearengine.domain.WearEngineRepository
import ru.bravania.sdk.wearengine.domain.WearEngineRepositoryImpl

@Module
class WearEngineSdkModule {

    /**
     * Scoped, so each component instance hands out one interactor.
     */
    @WearEngineSdkScope
    @Provides
    fun provideWearEngineInteractor(
        repository: WearEngineRepository,
        scheduler: Scheduler
    ): WearEngineInteractor {
        return WearEngineInteractorImpl(
            repository,
            scheduler
        )
    }

    @WearEngineSdkScope
    @Provides
    fun provideWearEngineRepository(
        application: Application,
        scheduler: Scheduler
    ): WearEngineRepository {
        // The manager is created inline instead of being provided, so other bindings can reach it
        // only through the scoped repository.
        val huaweiWearManager = WearEngineManagerImpl(application, scheduler)
        return WearEngineRepositoryImpl(huaweiWearManager, scheduler)
    }
}
