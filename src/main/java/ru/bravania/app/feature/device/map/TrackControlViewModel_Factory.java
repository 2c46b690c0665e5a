/*
 * Supplies TrackControlViewModel objects from the same two dependencies that
 * TrackControlViewModelFactory_Factory uses: a track interactor and a UI scheduler. It resolves
 * both providers on each get() and constructs through newInstance.
 */
package ru.bravania.app.feature.device.map;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.tracksupport.domain.TrackInteractor;

public final class TrackControlViewModel_Factory implements Factory<TrackControlViewModel> {
  private final Provider<TrackInteractor> trackInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public TrackControlViewModel_Factory(Provider<TrackInteractor> trackInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.trackInteractorProvider = trackInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TrackControlViewModel get() {
    // Both providers are asked once per call, interactor first, and each call yields a distinct
    // TrackControlViewModel.
    return newInstance(trackInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static TrackControlViewModel_Factory create(
      Provider<TrackInteractor> trackInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TrackControlViewModel_Factory(trackInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the providers.
   */
  public static TrackControlViewModel newInstance(TrackInteractor trackInteractor,
      Scheduler uiScheduler) {
    return new TrackControlViewModel(trackInteractor, uiScheduler);
  }
}
