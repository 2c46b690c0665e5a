/*
 * Dagger factory that keeps four Providers and builds a new GeofencesViewModelFactory on each get
 * by pulling one value from every provider at that moment. create is the only way to obtain the
 * factory. newInstance builds the target from plain values without providers.
 */
package ru.bravania.app.feature.device.settings.geofences.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;

public final class GeofencesViewModelFactory_Factory implements Factory<GeofencesViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<GeofencesInteractor> geofencesInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create.
   */
  private GeofencesViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<GeofencesInteractor> geofencesInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.navigatorProvider = navigatorProvider;
    this.geofencesInteractorProvider = geofencesInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public GeofencesViewModelFactory get() {
    // Arguments are passed in the target constructor's order. The Long from deviceIdProvider is
    // unboxed into the long parameter, so a null id throws NullPointerException.
    return newInstance(deviceIdProvider.get(), navigatorProvider.get(), geofencesInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static GeofencesViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<GeofencesInteractor> geofencesInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new GeofencesViewModelFactory_Factory(deviceIdProvider, navigatorProvider, geofencesInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers that already hold the values build the target directly, bypassing the providers.
   */
  public static GeofencesViewModelFactory newInstance(long deviceId,
      DeviceFeatureNavigator navigator, GeofencesInteractor geofencesInteractor,
      Scheduler uiScheduler) {
    return new GeofencesViewModelFactory(deviceId, navigator, geofencesInteractor, uiScheduler);
  }
}
