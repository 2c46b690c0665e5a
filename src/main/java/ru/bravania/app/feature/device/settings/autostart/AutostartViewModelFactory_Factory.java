/*
 * Supplies AutostartViewModelFactory instances to Dagger from four providers: a device id, a
 * SettingsInteractor, the DeviceFeatureNavigator and a Scheduler. create stores the providers
 * without reading them. Each get reads all four and passes the values through newInstance to the
 * factory's constructor, so every call yields a new factory.
 */
package ru.bravania.app.feature.device.settings.autostart;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class AutostartViewModelFactory_Factory implements Factory<AutostartViewModelFactory> {
  /**
   * Supplies a boxed Long, but newInstance takes a primitive long, so get unboxes it and a null id
   * fails with NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private AutostartViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AutostartViewModelFactory get() {
    return newInstance(deviceIdProvider.get(), settingsInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static AutostartViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AutostartViewModelFactory_Factory(deviceIdProvider, settingsInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory directly from resolved values, skipping the providers.
   */
  public static AutostartViewModelFactory newInstance(long deviceId,
      SettingsInteractor settingsInteractor, DeviceFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new AutostartViewModelFactory(deviceId, settingsInteractor, navigator, uiScheduler);
  }
}
