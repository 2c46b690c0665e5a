/*
 * Creates a ModulesInteractor by forwarding a repository, a map of String keys to
 * ModuleAvailabilityManager instances, an OldModulesProvider and a Scheduler to
 * ModulesSdkModule.provideModulesInteractor. The factory holds one provider per dependency, and
 * get reads all four in that fixed order on every call before handing them to the static method.
 * The static method can also be called directly with ready values. On both paths, a null result
 * from the module is turned into a NullPointerException.
 */
package ru.bravania.sdk.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.Map;

import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager;
import ru.bravania.sdk.modules.domain.ModulesInteractor;
import ru.bravania.sdk.modules.domain.ModulesRepository;
import ru.bravania.sdk.modules.domain.OldModulesProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModulesSdkModule_ProvideModulesInteractorFactory implements Factory<ModulesInteractor> {
  private final ModulesSdkModule module;

  private final Provider<ModulesRepository> repositoryProvider;

  // Holds the same wildcard map type the builder accepts, so a map keyed by String with any
  // ModuleAvailabilityManager subtype as its values fits here.
  private final Provider<Map<String, ? extends ModuleAvailabilityManager>> moduleAvailabilityManagersProvider;

  private final Provider<OldModulesProvider> oldModulesProvider;

  private final Provider<Scheduler> schedulerProvider;

  private ModulesSdkModule_ProvideModulesInteractorFactory(ModulesSdkModule module,
      Provider<ModulesRepository> repositoryProvider,
      Provider<Map<String, ? extends ModuleAvailabilityManager>> moduleAvailabilityManagersProvider,
      Provider<OldModulesProvider> oldModulesProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.moduleAvailabilityManagersProvider = moduleAvailabilityManagersProvider;
    this.oldModulesProvider = oldModulesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ModulesInteractor get() {
    // Java evaluates these arguments left to right, starting with the repository; if one provider
    // throws, the later providers are not read and the module is not called.
    return provideModulesInteractor(module, repositoryProvider.get(), moduleAvailabilityManagersProvider.get(), oldModulesProvider.get(), schedulerProvider.get());
  }

  public static ModulesSdkModule_ProvideModulesInteractorFactory create(ModulesSdkModule module,
      Provider<ModulesRepository> repositoryProvider,
      Provider<Map<String, ? extends ModuleAvailabilityManager>> moduleAvailabilityManagersProvider,
      Provider<OldModulesProvider> oldModulesProvider, Provider<Scheduler> schedulerProvider) {
    return new ModulesSdkModule_ProvideModulesInteractorFactory(module, repositoryProvider, moduleAvailabilityManagersProvider, oldModulesProvider, schedulerProvider);
  }

  public static ModulesInteractor provideModulesInteractor(ModulesSdkModule instance,
      ModulesRepository repository,
      Map<String, ? extends ModuleAvailabilityManager> moduleAvailabilityManagers,
      OldModulesProvider oldModulesProvider, Scheduler scheduler) {
    // The module's result is returned only when it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideModulesInteractor(repository, moduleAvailabilityManagers, oldModulesProvider, scheduler));
  }
}
