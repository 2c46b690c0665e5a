/*
 * Provides EmbeddedMapWrapperViewModelFactory to Dagger from four providers covering the device
 * interactor, app settings, the navigator and the UI scheduler. Unlike the map factory in the same
 * package, it takes a navigator but no vehicle, config or name-provider dependencies. Callers run
 * create once, then call get as often as instances are needed.
 */
package ru.bravania.app.feature.device.embeddedmap;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class EmbeddedMapWrapperViewModelFactory_Factory implements Factory<EmbeddedMapWrapperViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so create is the only entry point; the stored providers are final and never replaced.
   */
  private EmbeddedMapWrapperViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EmbeddedMapWrapperViewModelFactory get() {
    // Resolves the four providers left to right on every call and passes them straight to
    // newInstance, so each call returns a new EmbeddedMapWrapperViewModelFactory.
    return newInstance(deviceInteractorProvider.get(), appSettingsInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static EmbeddedMapWrapperViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new EmbeddedMapWrapperViewModelFactory_Factory(deviceInteractorProvider, appSettingsInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * A direct constructor call for code that already has the four dependencies.
   */
  public static EmbeddedMapWrapperViewModelFactory newInstance(
      DeviceInteractor deviceInteractor, AppSettingsInteractor appSettingsInteractor,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new EmbeddedMapWrapperViewModelFactory(deviceInteractor, appSettingsInteractor, navigator, uiScheduler);
  }
}
