/*
 * Supplies AutostartViewModelFactory instances to the Dagger graph. create() captures three
 * providers: the device interactor, the settings interactor and the UI scheduler. Each get()
 * resolves all three in that order, then newInstance constructs a new factory from them. The only
 * state kept is the three providers.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class AutostartViewModelFactory_Factory implements Factory<AutostartViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  /**
   * The scheduler's value reaches the constructor as its third argument, uiScheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private AutostartViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AutostartViewModelFactory get() {
    // Providers are called in constructor order. An exception from any of them aborts get() before
    // the constructor runs, so no partly built factory is returned.
    return newInstance(deviceInteractorProvider.get(), settingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static AutostartViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Only stores the providers and resolves none of them.
    return new AutostartViewModelFactory_Factory(deviceInteractorProvider, settingsInteractorProvider, uiSchedulerProvider);
  }

  public static AutostartViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      SettingsInteractor settingsInteractor, Scheduler uiScheduler) {
    // Takes resolved values and skips the providers. The argument order must match the
    // AutostartViewModelFactory constructor.
    return new AutostartViewModelFactory(deviceInteractor, settingsInteractor, uiScheduler);
  }
}
