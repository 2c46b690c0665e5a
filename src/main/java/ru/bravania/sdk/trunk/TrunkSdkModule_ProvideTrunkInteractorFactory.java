/*
 * Turns the module's provideTrunkInteractor method into a Provider. get reads a repository, a time
 * provider and a scheduler from their providers and passes them, with the module instance, to that
 * method. The static provideTrunkInteractor can also be called directly with plain values. The
 * factory caches nothing, so every get builds a new interactor; reuse comes only from the
 * DoubleCheck wrapper the component adds.
 */
package ru.bravania.sdk.trunk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.trunk.domain.TrunkInteractor;
import ru.bravania.sdk.trunk.domain.TrunkRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrunkSdkModule_ProvideTrunkInteractorFactory implements Factory<TrunkInteractor> {
  private final TrunkSdkModule module;

  private final Provider<TrunkRepository> repositoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Scheduler> schedulerProvider;

  private TrunkSdkModule_ProvideTrunkInteractorFactory(TrunkSdkModule module,
      Provider<TrunkRepository> repositoryProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TrunkInteractor get() {
    // All three providers are read again on every call. In the component they are instance
    // providers, so they return the objects given to the builder.
    return provideTrunkInteractor(module, repositoryProvider.get(), timeProvider.get(), schedulerProvider.get());
  }

  public static TrunkSdkModule_ProvideTrunkInteractorFactory create(TrunkSdkModule module,
      Provider<TrunkRepository> repositoryProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    return new TrunkSdkModule_ProvideTrunkInteractorFactory(module, repositoryProvider, timeProvider, schedulerProvider);
  }

  public static TrunkInteractor provideTrunkInteractor(TrunkSdkModule instance,
      TrunkRepository repository, TimeProvider timeProvider, Scheduler scheduler) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrunkInteractor(repository, timeProvider, scheduler));
  }
}
