/*
 * Dagger component for the modules SDK that exposes a single ModulesInteractor built from four
 * instances handed to its builder. ModulesSdkModule turns those instances into the interactor, and
 * ModulesSdkScope keeps one interactor per component instance.
 */
package ru.bravania.sdk.modules

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager
import ru.bravania.sdk.modules.domain.ModulesInteractor
import ru.bravania.sdk.modules.domain.ModulesRepository
import ru.bravania.sdk.modules.domain.OldModulesProvider

@Component(modules = [ModulesSdkModule::class])
@ModulesSdkScope
public interface ModulesSdkComponent {
    public val modulesInteractor: ModulesInteractor

    @Component.Builder
    public interface Builder {
        @BindsInstance
        public fun scheduler(scheduler: Scheduler): Builder

        @BindsInstance
        public fun repository(repository: ModulesRepository): Builder

        /**
         * Availability managers arrive as a map keyed by string, and the whole map goes to the
         * interactor unchanged.
         */
        @BindsInstance
        public fun moduleAvailabilityManager(moduleAvailabilityManagers: Map<String, ModuleAvailabilityManager>): Builder

        @BindsInstance
        public fun oldModulesProvider(oldModulesProvider: OldModulesProvider): Builder

        /**
         * Dagger's generated builder throws here if any of the four instances was not set.
         */
        public fun build(): ModulesSdkComponent
    }
}
