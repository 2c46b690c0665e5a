/*
 * Dagger factory that builds an EditGeofenceColorViewModelFactory from seven providers: the device
 * id, two ItemGeofence values, a List<Integer> of geofence colours, a GeofencesInteractor, a
 * DeviceFeatureNavigator and a UI Scheduler. create stores the providers. get reads one value from
 * each and hands them, in constructor order, to newInstance, which calls the constructor directly.
 */
package ru.bravania.app.feature.device.settings.geofences.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.List;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence;

public final class EditGeofenceColorViewModelFactory_Factory implements Factory<EditGeofenceColorViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  /**
   * The two geofence providers share the type Provider<ItemGeofence>, so the compiler cannot tell
   * them apart. Their order must match the constructor's parameters.
   */
  private final Provider<ItemGeofence> geofenceProvider;

  private final Provider<ItemGeofence> newGeofenceDraftProvider;

  private final Provider<List<Integer>> geofenceColorsProvider;

  private final Provider<GeofencesInteractor> geofencesInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private EditGeofenceColorViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<ItemGeofence> geofenceProvider, Provider<ItemGeofence> newGeofenceDraftProvider,
      Provider<List<Integer>> geofenceColorsProvider,
      Provider<GeofencesInteractor> geofencesInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.geofenceProvider = geofenceProvider;
    this.newGeofenceDraftProvider = newGeofenceDraftProvider;
    this.geofenceColorsProvider = geofenceColorsProvider;
    this.geofencesInteractorProvider = geofencesInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EditGeofenceColorViewModelFactory get() {
    // Every provider is queried on each call, so each get returns a new factory. The argument
    // order matters because geofence and newGeofenceDraft have the same type. A null Long from
    // deviceIdProvider would throw NullPointerException when unboxed.
    return newInstance(deviceIdProvider.get(), geofenceProvider.get(), newGeofenceDraftProvider.get(), geofenceColorsProvider.get(), geofencesInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static EditGeofenceColorViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<ItemGeofence> geofenceProvider, Provider<ItemGeofence> newGeofenceDraftProvider,
      Provider<List<Integer>> geofenceColorsProvider,
      Provider<GeofencesInteractor> geofencesInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new EditGeofenceColorViewModelFactory_Factory(deviceIdProvider, geofenceProvider, newGeofenceDraftProvider, geofenceColorsProvider, geofencesInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Takes plain values instead of providers, for callers that already hold them, and passes them
   * to the constructor unchanged.
   */
  public static EditGeofenceColorViewModelFactory newInstance(long deviceId, ItemGeofence geofence,
      ItemGeofence newGeofenceDraft, List<Integer> geofenceColors,
      GeofencesInteractor geofencesInteractor, DeviceFeatureNavigator _navigator,
      Scheduler uiScheduler) {
    return new EditGeofenceColorViewModelFactory(deviceId, geofence, newGeofenceDraft, geofenceColors, geofencesInteractor, _navigator, uiScheduler);
  }
}
