/*
 * Wraps DevicesFeatureModule.provideDevicesFeatureNavigator as a provider: get reads the
 * Application from applicationProvider and passes it, with the module, to the static method, which
 * DaggerDevicesFeatureComponent also calls directly.
 */
package ru.bravania.app.feature.devices;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.devices.navigator.DevicesFeatureNavigator;

public final class DevicesFeatureModule_ProvideDevicesFeatureNavigatorFactory implements Factory<DevicesFeatureNavigator> {
  private final DevicesFeatureModule module;

  private final Provider<Application> applicationProvider;

  private DevicesFeatureModule_ProvideDevicesFeatureNavigatorFactory(
      DevicesFeatureModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DevicesFeatureNavigator get() {
    return provideDevicesFeatureNavigator(module, applicationProvider.get());
  }

  /**
   * The constructor is private, so instances come only from create.
   */
  public static DevicesFeatureModule_ProvideDevicesFeatureNavigatorFactory create(
      DevicesFeatureModule module, Provider<Application> applicationProvider) {
    return new DevicesFeatureModule_ProvideDevicesFeatureNavigatorFactory(module, applicationProvider);
  }

  public static DevicesFeatureNavigator provideDevicesFeatureNavigator(DevicesFeatureModule instance,
      Application app) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicesFeatureNavigator(app));
  }
}
