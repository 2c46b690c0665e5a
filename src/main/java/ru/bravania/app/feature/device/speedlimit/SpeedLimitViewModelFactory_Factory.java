/*
 * Builds a SpeedLimitViewModelFactory from a device interactor, a settings interactor and a UI
 * scheduler, each held as a Provider and resolved only inside get().
 */
package ru.bravania.app.feature.device.speedlimit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class SpeedLimitViewModelFactory_Factory implements Factory<SpeedLimitViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SpeedLimitViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SpeedLimitViewModelFactory get() {
    // Resolves the three providers once per call in declaration order and passes them to
    // newInstance. No result is cached, so each call yields a new SpeedLimitViewModelFactory.
    return newInstance(deviceInteractorProvider.get(), settingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static SpeedLimitViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SpeedLimitViewModelFactory_Factory(deviceInteractorProvider, settingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; its parameter order matches the
   * constructor, and get() depends on it.
   */
  public static SpeedLimitViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      SettingsInteractor settingsInteractor, Scheduler uiScheduler) {
    return new SpeedLimitViewModelFactory(deviceInteractor, settingsInteractor, uiScheduler);
  }
}
