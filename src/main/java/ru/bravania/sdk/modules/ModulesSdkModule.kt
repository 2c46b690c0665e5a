/*
 * Dagger module with one provider that assembles ModulesInteractorImpl from the repository,
 * availability manager map, old modules provider and scheduler bound in ModulesSdkComponent's
 * builder.
 */
package ru.bravania.sdk.modules

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager
import ru.bravania.sdk.modules.domain.ModulesInteractor
import ru.bravania.sdk.modules.domain.ModulesInteractorImpl
import ru.bravania.sdk.modules.domain.ModulesRepository
import ru.bravania.sdk.modules.domain.OldModulesProvider

@Suppress("unused")
@Module
public class ModulesSdkModule {
    /**
     * The ModulesSdkScope annotation makes a component instance create the interactor once and
     * return that same object on every access.
     */
    @Provides
    @ModulesSdkScope
    public fun provideModulesInteractor(
        repository: ModulesRepository,
        moduleAvailabilityManagers: Map<String, ModuleAvailabilityManager>,
        oldModulesProvider: OldModulesProvider,
        scheduler: Scheduler
    ): ModulesInteractor = ModulesInteractorImpl(repository, moduleAvailabilityManagers, oldModulesProvider, scheduler)
}
