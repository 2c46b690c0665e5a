/*
 * Creates a MapSettingsPermissionManager by giving the Application to the module's
 * provideMapSettingsPermissionManager. get() resolves the Application first and then runs the
 * static method. That method throws if the module yields null. No instance is stored, so repeated
 * get() calls go back to the module each time.
 */
package ru.bravania.app.feature.device;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.map.settings.MapSettingsPermissionManager;

public final class DeviceFeatureModule_ProvideMapSettingsPermissionManagerFactory implements Factory<MapSettingsPermissionManager> {
  private final DeviceFeatureModule module;

  private final Provider<Application> applicationProvider;

  private DeviceFeatureModule_ProvideMapSettingsPermissionManagerFactory(
      DeviceFeatureModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MapSettingsPermissionManager get() {
    // If the Application provider throws, the module method is never invoked.
    return provideMapSettingsPermissionManager(module, applicationProvider.get());
  }

  public static DeviceFeatureModule_ProvideMapSettingsPermissionManagerFactory create(
      DeviceFeatureModule module, Provider<Application> applicationProvider) {
    return new DeviceFeatureModule_ProvideMapSettingsPermissionManagerFactory(module, applicationProvider);
  }

  public static MapSettingsPermissionManager provideMapSettingsPermissionManager(
      DeviceFeatureModule instance, Application application) {
    // A null permission manager is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMapSettingsPermissionManager(application));
  }
}
