/*
 * Builds a WearEngineInteractor by reading a repository and a scheduler from their providers and
 * passing them to WearEngineSdkModule.provideWearEngineInteractor, turning a null result into an
 * exception.
 */
package ru.bravania.sdk.wearengine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.wearengine.domain.WearEngineInteractor;
import ru.bravania.sdk.wearengine.domain.WearEngineRepository;

public final class WearEngineSdkModule_ProvideWearEngineInteractorFactory implements Factory<WearEngineInteractor> {
  private final WearEngineSdkModule module;

  private final Provider<WearEngineRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private WearEngineSdkModule_ProvideWearEngineInteractorFactory(WearEngineSdkModule module,
      Provider<WearEngineRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WearEngineInteractor get() {
    // Reads both providers on every call. When the repository provider is a DoubleCheck, as in the
    // component, this reuses the cached repository while still creating a new interactor.
    return provideWearEngineInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static WearEngineSdkModule_ProvideWearEngineInteractorFactory create(
      WearEngineSdkModule module, Provider<WearEngineRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new WearEngineSdkModule_ProvideWearEngineInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  public static WearEngineInteractor provideWearEngineInteractor(WearEngineSdkModule instance,
      WearEngineRepository repository, Scheduler scheduler) {
    // Throws NullPointerException when the module method returns null instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideWearEngineInteractor(repository, scheduler));
  }
}
