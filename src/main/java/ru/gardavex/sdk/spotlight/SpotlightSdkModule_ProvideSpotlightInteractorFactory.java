/*
 * Adapts SpotlightSdkModule.provideSpotlightInteractor to Dagger's Factory interface. It keeps the
 * module and three providers, and on each get() fetches the repository, router and scheduler in
 * that order, then calls the module method through the static helper. Nothing is cached here;
 * DaggerSpotlightSdkComponent wraps this factory in DoubleCheck. The router provider it passes in
 * is itself memoized, so each interactor built by one component sees the same router.
 */
package ru.gardavex.sdk.spotlight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;
import ru.gardavex.sdk.spotlight.domain.SpotlightRepository;
import ru.gardavex.sdk.spotlight.domain.router.SpotlightRouter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpotlightSdkModule_ProvideSpotlightInteractorFactory implements Factory<SpotlightInteractor> {
  private final SpotlightSdkModule module;

  private final Provider<SpotlightRepository> spotlightRepositoryProvider;

  private final Provider<SpotlightRouter> deviceRouterProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SpotlightSdkModule_ProvideSpotlightInteractorFactory(SpotlightSdkModule module,
      Provider<SpotlightRepository> spotlightRepositoryProvider,
      Provider<SpotlightRouter> deviceRouterProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.spotlightRepositoryProvider = spotlightRepositoryProvider;
    this.deviceRouterProvider = deviceRouterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SpotlightInteractor get() {
    return provideSpotlightInteractor(module, spotlightRepositoryProvider.get(), deviceRouterProvider.get(), schedulerProvider.get());
  }

  // Stores the providers without calling them, so no dependency is resolved until get().
  public static SpotlightSdkModule_ProvideSpotlightInteractorFactory create(SpotlightSdkModule module,
      Provider<SpotlightRepository> spotlightRepositoryProvider,
      Provider<SpotlightRouter> deviceRouterProvider, Provider<Scheduler> schedulerProvider) {
    return new SpotlightSdkModule_ProvideSpotlightInteractorFactory(module, spotlightRepositoryProvider, deviceRouterProvider, schedulerProvider);
  }

  public static SpotlightInteractor provideSpotlightInteractor(SpotlightSdkModule instance,
      SpotlightRepository spotlightRepository, SpotlightRouter deviceRouter, Scheduler scheduler) {
    // A null interactor from the module is rejected here with NullPointerException rather than
    // being handed to the component.
    return Preconditions.checkNotNullFromProvides(instance.provideSpotlightInteractor(spotlightRepository, deviceRouter, scheduler));
  }
}
