/*
 * Supplies a CoordinatesCopyManager by passing the Application to DeviceLocationViewModule. It
 * produces the same type that DeviceLocationViewModelFactory_Factory takes through its
 * coordinatesCopyManagerProvider, so the two can be chained when the graph is assembled.
 */
package ru.bravania.app.feature.device.map;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceLocationViewModule_ProvideCoordinatesCopyManagerFactory implements Factory<CoordinatesCopyManager> {
  private final DeviceLocationViewModule module;

  private final Provider<Application> applicationProvider;

  @SuppressWarnings("nullness")
  private DeviceLocationViewModule_ProvideCoordinatesCopyManagerFactory(
      DeviceLocationViewModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CoordinatesCopyManager get() {
    // The Application is fetched on every call. This class keeps no CoordinatesCopyManager of its
    // own.
    return provideCoordinatesCopyManager(module, applicationProvider.get());
  }

  public static DeviceLocationViewModule_ProvideCoordinatesCopyManagerFactory create(
      DeviceLocationViewModule module, Provider<Application> applicationProvider) {
    return new DeviceLocationViewModule_ProvideCoordinatesCopyManagerFactory(module, applicationProvider);
  }

  @SuppressWarnings("nullness")
  public static CoordinatesCopyManager provideCoordinatesCopyManager(
      DeviceLocationViewModule module, Application application) {
    // The module method does the construction. The surrounding check converts a null result into a
    // NullPointerException before it can reach a view model.
    return Preconditions.checkNotNullFromProvides(module.provideCoordinatesCopyManager(application));
  }
}
