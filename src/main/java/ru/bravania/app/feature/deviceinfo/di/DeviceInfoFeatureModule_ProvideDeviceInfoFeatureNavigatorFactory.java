/*
 * Adapts the feature module's navigator method to Dagger's Factory interface. An instance built
 * with create() pulls an Application from its provider and calls the module on every get(), so
 * each call yields a new navigator unless the caller caches the result. The static method lets a
 * component call the module directly with an Application it already holds.
 */
package ru.bravania.app.feature.deviceinfo.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceInfoFeatureModule_ProvideDeviceInfoFeatureNavigatorFactory implements Factory<DeviceInfoFeatureNavigator> {
  private final DeviceInfoFeatureModule module;

  private final Provider<Application> applicationProvider;

  private DeviceInfoFeatureModule_ProvideDeviceInfoFeatureNavigatorFactory(
      DeviceInfoFeatureModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceInfoFeatureNavigator get() {
    return provideDeviceInfoFeatureNavigator(module, applicationProvider.get());
  }

  public static DeviceInfoFeatureModule_ProvideDeviceInfoFeatureNavigatorFactory create(
      DeviceInfoFeatureModule module, Provider<Application> applicationProvider) {
    return new DeviceInfoFeatureModule_ProvideDeviceInfoFeatureNavigatorFactory(module, applicationProvider);
  }

  public static DeviceInfoFeatureNavigator provideDeviceInfoFeatureNavigator(
      DeviceInfoFeatureModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoFeatureNavigator(application));
  }
}
