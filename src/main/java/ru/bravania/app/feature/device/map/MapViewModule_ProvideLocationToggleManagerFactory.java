/*
 * Supplies a LocationToggleManager by giving the Application to MapViewModule. The result has the
 * type MapViewModelFactory_Factory expects as its twelfth dependency, so this class can serve as
 * that factory's locationToggleManagerProvider.
 */
package ru.bravania.app.feature.device.map;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapViewModule_ProvideLocationToggleManagerFactory implements Factory<LocationToggleManager> {
  private final MapViewModule module;

  private final Provider<Application> applicationProvider;

  @SuppressWarnings("nullness")
  private MapViewModule_ProvideLocationToggleManagerFactory(MapViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationToggleManager get() {
    // The Application is fetched per call and no LocationToggleManager is kept here. Reuse
    // therefore depends entirely on the module method and the Application provider.
    return provideLocationToggleManager(module, applicationProvider.get());
  }

  public static MapViewModule_ProvideLocationToggleManagerFactory create(MapViewModule module,
      Provider<Application> applicationProvider) {
    return new MapViewModule_ProvideLocationToggleManagerFactory(module, applicationProvider);
  }

  @SuppressWarnings("nullness")
  public static LocationToggleManager provideLocationToggleManager(MapViewModule module,
      Application application) {
    // A null from the module method is converted into a NullPointerException, so the map view
    // model factory never receives a null toggle manager through this path.
    return Preconditions.checkNotNullFromProvides(module.provideLocationToggleManager(application));
  }
}
