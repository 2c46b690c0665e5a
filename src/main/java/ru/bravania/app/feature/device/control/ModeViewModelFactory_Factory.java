/*
 * Creates ModeViewModelFactory instances for Dagger. It keeps a DeviceInteractor provider and a UI
 * Scheduler provider, and resolves both only when get() runs. The resolved values then go through
 * newInstance into the ModeViewModelFactory constructor.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class ModeViewModelFactory_Factory implements Factory<ModeViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ModeViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Returns a new ModeViewModelFactory on every call. Whether the underlying dependencies are
   * shared across calls is decided by the providers' bindings.
   */
  @Override
  public ModeViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static ModeViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ModeViewModelFactory_Factory(deviceInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction path for callers that already have the interactor and scheduler in hand.
   */
  public static ModeViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      Scheduler uiScheduler) {
    return new ModeViewModelFactory(deviceInteractor, uiScheduler);
  }
}
