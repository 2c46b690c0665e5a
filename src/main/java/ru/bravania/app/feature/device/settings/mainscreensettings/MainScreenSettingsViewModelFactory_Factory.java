/*
 * Dagger factory that builds a MainScreenSettingsViewModelFactory from six providers: the device
 * id, the app settings, device and modules interactors, the navigator and a UI scheduler. create
 * only stores the providers. Each get() call asks every provider for its current value and hands
 * the values to newInstance, which calls the constructor directly, so every get() returns a new
 * object. newInstance can also be called on its own when the values are already at hand, without
 * any providers.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.modules.domain.ModulesInteractor;

public final class MainScreenSettingsViewModelFactory_Factory implements Factory<MainScreenSettingsViewModelFactory> {
  /**
   * Yields a boxed Long that get() unboxes into the long parameter of newInstance, so it must not
   * supply null.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ModulesInteractor> modulesInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private MainScreenSettingsViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ModulesInteractor> modulesInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.modulesInteractorProvider = modulesInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MainScreenSettingsViewModelFactory get() {
    // Providers are read left to right in newInstance's parameter order. If any provider throws,
    // construction stops before newInstance runs. Nothing is cached, so each call queries every
    // provider again.
    return newInstance(deviceIdProvider.get(), appSettingsInteractorProvider.get(), deviceInteractorProvider.get(), modulesInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static MainScreenSettingsViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ModulesInteractor> modulesInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Nothing is built yet; the providers are only stored, and none is queried until get().
    return new MainScreenSettingsViewModelFactory_Factory(deviceIdProvider, appSettingsInteractorProvider, deviceInteractorProvider, modulesInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static MainScreenSettingsViewModelFactory newInstance(long deviceId,
      AppSettingsInteractor appSettingsInteractor, DeviceInteractor deviceInteractor,
      ModulesInteractor modulesInteractor, DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    // Passes the arguments through unchanged and in the order received.
    return new MainScreenSettingsViewModelFactory(deviceId, appSettingsInteractor, deviceInteractor, modulesInteractor, navigator, uiScheduler);
  }
}
