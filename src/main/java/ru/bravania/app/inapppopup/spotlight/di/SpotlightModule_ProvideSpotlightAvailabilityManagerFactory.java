/*
 * Supplies a SpotlightAvailabilityManager by passing a SpotlightInteractor and a Scheduler to
 * SpotlightModule.provideSpotlightAvailabilityManager. create only stores the two providers. Each
 * get fetches both values and goes through the static method, which also serves callers that
 * already hold them.
 */
package ru.bravania.app.inapppopup.spotlight.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.inapppopup.spotlight.SpotlightAvailabilityManager;
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;

public final class SpotlightModule_ProvideSpotlightAvailabilityManagerFactory implements Factory<SpotlightAvailabilityManager> {
  private final SpotlightModule module;

  private final Provider<SpotlightInteractor> spotlightInteractorProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Private; stores the module and providers without calling them, so nothing is resolved until
   * get.
   */
  private SpotlightModule_ProvideSpotlightAvailabilityManagerFactory(SpotlightModule module,
      Provider<SpotlightInteractor> spotlightInteractorProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.spotlightInteractorProvider = spotlightInteractorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SpotlightAvailabilityManager get() {
    // The interactor is fetched before the scheduler, following parameter order. The factory holds
    // no result between calls.
    return provideSpotlightAvailabilityManager(module, spotlightInteractorProvider.get(), schedulerProvider.get());
  }

  public static SpotlightModule_ProvideSpotlightAvailabilityManagerFactory create(SpotlightModule module,
      Provider<SpotlightInteractor> spotlightInteractorProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SpotlightModule_ProvideSpotlightAvailabilityManagerFactory(module, spotlightInteractorProvider, schedulerProvider);
  }

  public static SpotlightAvailabilityManager provideSpotlightAvailabilityManager(SpotlightModule instance,
      SpotlightInteractor spotlightInteractor,
      Scheduler scheduler) {
    // The Scheduler is passed unchanged to the module. A null manager from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpotlightAvailabilityManager(spotlightInteractor, scheduler));
  }
}
