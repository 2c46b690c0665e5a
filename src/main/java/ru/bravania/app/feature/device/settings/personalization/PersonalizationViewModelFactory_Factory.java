/*
 * A Dagger factory that defers building PersonalizationViewModelFactory until get() is called, and
 * at that point it takes one value from each of its five providers. create stores the providers,
 * and get() forwards their current values to newInstance, which calls the constructor directly.
 */
package ru.bravania.app.feature.device.settings.personalization;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class PersonalizationViewModelFactory_Factory implements Factory<PersonalizationViewModelFactory> {
  /**
   * Supplies the locale as a plain String; which binding backs it is decided by whatever component
   * passes this provider to create.
   */
  private final Provider<String> localeProvider;

  private final Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only through create, which is where the component wires in its
   * providers.
   */
  private PersonalizationViewModelFactory_Factory(Provider<String> localeProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.localeProvider = localeProvider;
    this.deviceFeatureNavigatorProvider = deviceFeatureNavigatorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public PersonalizationViewModelFactory get() {
    // Argument order must match the constructor order exactly. Each call asks every provider
    // again, so whether instances are shared between calls depends on how those providers are
    // scoped.
    return newInstance(localeProvider.get(), deviceFeatureNavigatorProvider.get(), deviceInteractorProvider.get(), vehiclesInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static PersonalizationViewModelFactory_Factory create(
      Provider<String> localeProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new PersonalizationViewModelFactory_Factory(localeProvider, deviceFeatureNavigatorProvider, deviceInteractorProvider, vehiclesInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Lets a caller that already holds the values build the factory without going through any
   * provider.
   */
  public static PersonalizationViewModelFactory newInstance(String locale,
      DeviceFeatureNavigator deviceFeatureNavigator, DeviceInteractor deviceInteractor,
      VehiclesInteractor vehiclesInteractor, Scheduler uiScheduler) {
    return new PersonalizationViewModelFactory(locale, deviceFeatureNavigator, deviceInteractor, vehiclesInteractor, uiScheduler);
  }
}
