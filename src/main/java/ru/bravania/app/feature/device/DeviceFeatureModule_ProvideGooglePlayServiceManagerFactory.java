/*
 * Dagger factory that produces a GooglePlayServiceManager. get() takes the Application from its
 * provider and passes it, with the module instance, to the static provideGooglePlayServiceManager,
 * which calls the module's provider method and rejects a null result. create() only wraps the two
 * arguments.
 */
package ru.bravania.app.feature.device;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceFeatureModule_ProvideGooglePlayServiceManagerFactory implements Factory<GooglePlayServiceManager> {
  private final DeviceFeatureModule module;

  private final Provider<Application> applicationProvider;

  public DeviceFeatureModule_ProvideGooglePlayServiceManagerFactory(DeviceFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GooglePlayServiceManager get() {
    // Nothing is cached, so each get() asks the provider for the Application and the module for a
    // manager again.
    return provideGooglePlayServiceManager(module, applicationProvider.get());
  }

  public static DeviceFeatureModule_ProvideGooglePlayServiceManagerFactory create(
      DeviceFeatureModule module, Provider<Application> applicationProvider) {
    return new DeviceFeatureModule_ProvideGooglePlayServiceManagerFactory(module, applicationProvider);
  }

  public static GooglePlayServiceManager provideGooglePlayServiceManager(
      DeviceFeatureModule instance, Application application) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // this method never returns null.
    return Preconditions.checkNotNull(instance.provideGooglePlayServiceManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
