/*
 * Hands the Dagger graph a DeviceFeatureNavigator built by the module's
 * provideDeviceFeatureNavigator from the Application. get() pulls the Application from its
 * Provider and delegates to the static method, which guards against null. Because nothing is
 * stored here, every get() produces whatever the module returns on that call.
 */
package ru.bravania.app.feature.device;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;

public final class DeviceFeatureModule_ProvideDeviceFeatureNavigatorFactory implements Factory<DeviceFeatureNavigator> {
  private final DeviceFeatureModule module;

  private final Provider<Application> applicationProvider;

  private DeviceFeatureModule_ProvideDeviceFeatureNavigatorFactory(DeviceFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceFeatureNavigator get() {
    // Java evaluates the argument before the call. If the Application provider throws, the module
    // method is never reached.
    return provideDeviceFeatureNavigator(module, applicationProvider.get());
  }

  public static DeviceFeatureModule_ProvideDeviceFeatureNavigatorFactory create(
      DeviceFeatureModule module, Provider<Application> applicationProvider) {
    return new DeviceFeatureModule_ProvideDeviceFeatureNavigatorFactory(module, applicationProvider);
  }

  public static DeviceFeatureNavigator provideDeviceFeatureNavigator(DeviceFeatureModule instance,
      Application application) {
    // A null navigator from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceFeatureNavigator(application));
  }
}
