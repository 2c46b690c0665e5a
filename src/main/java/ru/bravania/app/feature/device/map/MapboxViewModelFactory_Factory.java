/*
 * Creates MapboxViewModelFactory objects from seven providers, the largest dependency set among
 * these map factories, and the only one that includes a MapState and the Android Application. The
 * constructor and create only store the providers. get() resolves all seven in parameter order and
 * delegates to newInstance, which invokes the MapboxViewModelFactory constructor. Because no
 * result is cached, each get() yields a new object built from whatever the providers return at
 * that moment.
 */
package ru.bravania.app.feature.device.map;

import android.app.Application;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class MapboxViewModelFactory_Factory implements Factory<MapboxViewModelFactory> {
  /**
   * MapState is requested first on every get(), so any work done to obtain it happens before the
   * Application and the interactors are requested.
   */
  private final Provider<MapState> mapStateProvider;

  /**
   * The Application is reached only through this provider, so this class holds no Application
   * reference of its own between calls.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public MapboxViewModelFactory_Factory(Provider<MapState> mapStateProvider,
      Provider<Application> applicationProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.mapStateProvider = mapStateProvider;
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MapboxViewModelFactory get() {
    // Seven provider calls run in each invocation, from left to right; if any provider throws, the
    // ones after it are skipped and no MapboxViewModelFactory is constructed.
    return newInstance(mapStateProvider.get(), applicationProvider.get(), navigatorProvider.get(), deviceInteractorProvider.get(), settingsInteractorProvider.get(), appSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static MapboxViewModelFactory_Factory create(Provider<MapState> mapStateProvider,
      Provider<Application> applicationProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MapboxViewModelFactory_Factory(mapStateProvider, applicationProvider, navigatorProvider, deviceInteractorProvider, settingsInteractorProvider, appSettingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them straight to the constructor in
   * the same order, so no Provider wiring is needed on this path.
   */
  public static MapboxViewModelFactory newInstance(MapState mapState, Application application,
      DeviceFeatureNavigator navigator, DeviceInteractor deviceInteractor,
      SettingsInteractor settingsInteractor, AppSettingsInteractor appSettingsInteractor,
      Scheduler uiScheduler) {
    return new MapboxViewModelFactory(mapState, application, navigator, deviceInteractor, settingsInteractor, appSettingsInteractor, uiScheduler);
  }
}
