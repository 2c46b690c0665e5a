/*
 * Supplies SensorsViewModelFactory instances from four providers: a Long device id, a
 * SettingsInteractor, a DeviceFeatureNavigator and a UI Scheduler. create stores the providers,
 * get resolves all of them on each call, and newInstance performs the construction.
 */
package ru.bravania.app.feature.device.settings.sensors;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorsViewModelFactory_Factory implements Factory<SensorsViewModelFactory> {
  // Boxed here but unboxed when passed to newInstance. A provider that returns null therefore
  // makes get throw NullPointerException.
  private final Provider<Long> deviceIdProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SensorsViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SensorsViewModelFactory get() {
    // Each call yields a new SensorsViewModelFactory built from fresh provider results. Arguments
    // go in constructor order: id, settings interactor, navigator, scheduler.
    return newInstance(deviceIdProvider.get(), settingsInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static SensorsViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new SensorsViewModelFactory_Factory(deviceIdProvider, settingsInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  // Static entry for callers that already hold the dependencies. The id is a primitive long, so a
  // null id cannot reach the constructor through this path.
  public static SensorsViewModelFactory newInstance(long deviceId,
      SettingsInteractor settingsInteractor, DeviceFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new SensorsViewModelFactory(deviceId, settingsInteractor, navigator, uiScheduler);
  }
}
