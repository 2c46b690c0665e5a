/*
 * Obtains an ObdNameProvider from the module's provideObdNameProvider, passing the Application
 * taken from its Provider. The static method adds a null guard, and no result is cached between
 * get() calls.
 */
package ru.bravania.app.feature.device;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.device.ObdNameProvider;

public final class DeviceFeatureModule_ProvideObdNameProviderFactory implements Factory<ObdNameProvider> {
  private final DeviceFeatureModule module;

  private final Provider<Application> applicationProvider;

  private DeviceFeatureModule_ProvideObdNameProviderFactory(DeviceFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ObdNameProvider get() {
    // The Application is fetched before each module call.
    return provideObdNameProvider(module, applicationProvider.get());
  }

  public static DeviceFeatureModule_ProvideObdNameProviderFactory create(
      DeviceFeatureModule module, Provider<Application> applicationProvider) {
    return new DeviceFeatureModule_ProvideObdNameProviderFactory(module, applicationProvider);
  }

  public static ObdNameProvider provideObdNameProvider(DeviceFeatureModule instance,
      Application application) {
    // A null name provider throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideObdNameProvider(application));
  }
}
