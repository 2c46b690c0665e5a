/*
 * Supplies TrackControlViewModelFactory objects. It stores a track interactor provider and a UI
 * scheduler provider, then on each get() resolves both and builds the object through newInstance.
 */
package ru.bravania.app.feature.device.map;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.tracksupport.domain.TrackInteractor;

public final class TrackControlViewModelFactory_Factory implements Factory<TrackControlViewModelFactory> {
  private final Provider<TrackInteractor> trackInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public TrackControlViewModelFactory_Factory(
      Provider<TrackInteractor> trackInteractorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.trackInteractorProvider = trackInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TrackControlViewModelFactory get() {
    // The interactor is requested before the scheduler, and nothing is cached, so every call
    // builds a new TrackControlViewModelFactory.
    return newInstance(trackInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static TrackControlViewModelFactory_Factory create(
      Provider<TrackInteractor> trackInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TrackControlViewModelFactory_Factory(trackInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; no provider is
   * involved.
   */
  public static TrackControlViewModelFactory newInstance(TrackInteractor trackInteractor,
      Scheduler uiScheduler) {
    return new TrackControlViewModelFactory(trackInteractor, uiScheduler);
  }
}
