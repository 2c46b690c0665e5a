/*
 * Assembles a ModulesSdkComponent from four values the caller supplies: a Scheduler, an
 * OldModulesProvider, a map from String keys to ModuleAvailabilityManager instances, and a
 * ModulesRepository. Each builder setter rejects null, and build checks all four in a fixed order
 * before creating a new ModulesSdkModule. The implementation wraps each value as a constant
 * provider and passes them to the interactor factory in the order repository, availability map,
 * old-modules provider, scheduler, which differs from the builder's order. The factory is wrapped
 * in DoubleCheck, so getModulesInteractor creates the ModulesInteractor on the first call and
 * returns it thereafter.
 */
package ru.bravania.sdk.modules;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.Map;

import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager;
import ru.bravania.sdk.modules.domain.ModulesInteractor;
import ru.bravania.sdk.modules.domain.ModulesRepository;
import ru.bravania.sdk.modules.domain.OldModulesProvider;

@SuppressWarnings("unused")
public final class DaggerModulesSdkComponent {
  private DaggerModulesSdkComponent() {
  }

  public static ModulesSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ModulesSdkComponent.Builder {
    private Scheduler scheduler;

    private OldModulesProvider oldModulesProvider;

    /**
     * The builder keeps the caller's map reference itself, and that same reference is what reaches
     * the module's provide method.
     */
    private Map<String, ? extends ModuleAvailabilityManager> moduleAvailabilityManager;

    private ModulesRepository repository;

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public Builder oldModulesProvider(OldModulesProvider oldModulesProvider) {
      this.oldModulesProvider = Preconditions.checkNotNull(oldModulesProvider);
      return this;
    }

    @Override
    public Builder moduleAvailabilityManager(
        Map<String, ? extends ModuleAvailabilityManager> moduleAvailabilityManager) {
      // An empty map passes this check; only null is rejected.
      this.moduleAvailabilityManager = Preconditions.checkNotNull(moduleAvailabilityManager);
      return this;
    }

    @Override
    public Builder repository(ModulesRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public ModulesSdkComponent build() {
      // The checks start with the scheduler, so when several values are missing the
      // IllegalStateException names the first one in this order; for example, with only the
      // repository set it reports Scheduler, not OldModulesProvider.
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      Preconditions.checkBuilderRequirement(oldModulesProvider, OldModulesProvider.class);
      // The requirement is reported against the raw Map class, because the generic key and value
      // types are not available at runtime.
      Preconditions.checkBuilderRequirement(moduleAvailabilityManager, Map.class);
      Preconditions.checkBuilderRequirement(repository, ModulesRepository.class);
      return new ModulesSdkComponentImpl(new ModulesSdkModule(), scheduler, oldModulesProvider, moduleAvailabilityManager, repository);
    }
  }

  private static final class ModulesSdkComponentImpl implements ModulesSdkComponent {
    private final ModulesSdkComponentImpl modulesSdkComponentImpl = this;

    Provider<ModulesRepository> repositoryProvider;

    Provider<Map<String, ? extends ModuleAvailabilityManager>> moduleAvailabilityManagerProvider;

    Provider<OldModulesProvider> oldModulesProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<ModulesInteractor> provideModulesInteractorProvider;

    ModulesSdkComponentImpl(ModulesSdkModule modulesSdkModule, Scheduler scheduler,
        OldModulesProvider oldModulesProvider,
        Map<String, ? extends ModuleAvailabilityManager> moduleAvailabilityManager,
        ModulesRepository repository) {

      initialize(modulesSdkModule, scheduler, oldModulesProvider, moduleAvailabilityManager, repository);

    }

    private void initialize(final ModulesSdkModule modulesSdkModule, Scheduler scheduler,
        OldModulesProvider oldModulesProvider,
        Map<String, ? extends ModuleAvailabilityManager> moduleAvailabilityManager,
        ModulesRepository repository) {
      this.repositoryProvider = InstanceFactory.create(repository);

      this.moduleAvailabilityManagerProvider = InstanceFactory.create(moduleAvailabilityManager);

      this.oldModulesProvider = InstanceFactory.create(oldModulesProvider);

      this.schedulerProvider = InstanceFactory.create(scheduler);

      // The providers are passed in the factory's parameter order, repository first and scheduler
      // last, not in the builder's order. The this prefix is needed because the parameter
      // oldModulesProvider shadows the provider field of the same name.
      this.provideModulesInteractorProvider =
        DoubleCheck.provider(
            ModulesSdkModule_ProvideModulesInteractorFactory.create(
                    modulesSdkModule, repositoryProvider, moduleAvailabilityManagerProvider, this.oldModulesProvider, schedulerProvider));
    }

    @Override
    public ModulesInteractor getModulesInteractor() {
      return provideModulesInteractorProvider.get();
    }
  }
}
