/*
 * Builds EditGeofenceViewModelFactory for Dagger from nine providers: a device id, a geofence, a
 * color list, three interactors, a day-name provider, a navigator and a UI scheduler. create only
 * stores the providers. Each get call asks every provider for a value in field order and passes
 * the values to newInstance, which calls the constructor directly. So every get returns a new
 * factory object, and whether its dependencies are shared depends on how each provider is scoped.
 * The argument order here must match the constructor's parameter order.
 */
package ru.bravania.app.feature.device.settings.geofences.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.List;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;
import ru.bravania.app.feature.device.map.DayNameProvider;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class EditGeofenceViewModelFactory_Factory implements Factory<EditGeofenceViewModelFactory> {
  /**
   * Supplies a boxed Long that get unboxes when it calls newInstance, so a provider returning null
   * would throw NullPointerException there.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<ItemGeofence> geofenceProvider;

  private final Provider<List<Integer>> geofenceColorsProvider;

  private final Provider<GeofencesInteractor> geofencesInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<DayNameProvider> dayNameProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private; instances are made through create, which keeps the same parameter order.
   */
  private EditGeofenceViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<ItemGeofence> geofenceProvider,
      Provider<List<Integer>> geofenceColorsProvider,
      Provider<GeofencesInteractor> geofencesInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<DayNameProvider> dayNameProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.geofenceProvider = geofenceProvider;
    this.geofenceColorsProvider = geofenceColorsProvider;
    this.geofencesInteractorProvider = geofencesInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.dayNameProvider = dayNameProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EditGeofenceViewModelFactory get() {
    // Providers are called only here, not in create, so each dependency is resolved again on every
    // get call.
    return newInstance(deviceIdProvider.get(), geofenceProvider.get(), geofenceColorsProvider.get(), geofencesInteractorProvider.get(), deviceInteractorProvider.get(), vehiclesInteractorProvider.get(), dayNameProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so building the graph does not resolve any
   * values yet.
   */
  public static EditGeofenceViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider, Provider<ItemGeofence> geofenceProvider,
      Provider<List<Integer>> geofenceColorsProvider,
      Provider<GeofencesInteractor> geofencesInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<DayNameProvider> dayNameProvider, Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new EditGeofenceViewModelFactory_Factory(deviceIdProvider, geofenceProvider, geofenceColorsProvider, geofencesInteractorProvider, deviceInteractorProvider, vehiclesInteractorProvider, dayNameProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory from plain values with no providers involved, for callers that already hold
   * every dependency.
   */
  public static EditGeofenceViewModelFactory newInstance(long deviceId, ItemGeofence geofence,
      List<Integer> geofenceColors, GeofencesInteractor geofencesInteractor,
      DeviceInteractor deviceInteractor, VehiclesInteractor vehiclesInteractor,
      DayNameProvider dayNameProvider, DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    // Parameters are passed by position, so swapping two parameters of the same type, such as two
    // interactors if their types matched, would still compile.
    return new EditGeofenceViewModelFactory(deviceId, geofence, geofenceColors, geofencesInteractor, deviceInteractor, vehiclesInteractor, dayNameProvider, navigator, uiScheduler);
  }
}
