/*
 * Supplies MapSettingsViewModelFactory objects through Dagger's Factory interface, which extends
 * Provider. The constructor and create only store the four providers and never call them, so
 * building this class cannot fail because of a dependency. Each get() pulls one value from every
 * provider and passes them to newInstance, which calls the MapSettingsViewModelFactory
 * constructor. newInstance also lets a caller that already holds the four dependencies build the
 * object with no providers at all.
 */
package ru.bravania.app.feature.device.map;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.feature.device.GooglePlayServiceManager;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class MapSettingsViewModelFactory_Factory implements Factory<MapSettingsViewModelFactory> {
  /**
   * Held for the object's whole life and asked again on every get(), so this class never caches
   * the manager itself.
   */
  private final Provider<GooglePlayServiceManager> googlePlayServiceManagerProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public MapSettingsViewModelFactory_Factory(
      Provider<GooglePlayServiceManager> googlePlayServiceManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Providers are stored without null checks, so a null one only shows up as a
    // NullPointerException when get() dereferences it.
    this.googlePlayServiceManagerProvider = googlePlayServiceManagerProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MapSettingsViewModelFactory get() {
    // Providers are called left to right in parameter order, each once per call, and no result is
    // kept, so two get() calls construct two separate MapSettingsViewModelFactory objects.
    return newInstance(googlePlayServiceManagerProvider.get(), appSettingsInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static MapSettingsViewModelFactory_Factory create(
      Provider<GooglePlayServiceManager> googlePlayServiceManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MapSettingsViewModelFactory_Factory(googlePlayServiceManagerProvider, appSettingsInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static MapSettingsViewModelFactory newInstance(
      GooglePlayServiceManager googlePlayServiceManager,
      AppSettingsInteractor appSettingsInteractor, DeviceFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new MapSettingsViewModelFactory(googlePlayServiceManager, appSettingsInteractor, navigator, uiScheduler);
  }
}
