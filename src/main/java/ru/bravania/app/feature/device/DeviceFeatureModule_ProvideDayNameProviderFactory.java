/*
 * Supplies a DayNameProvider to the Dagger graph by passing the Application to the module's
 * provideDayNameProvider. get() first resolves the Application through its Provider, then hands
 * both to the static helper, which rejects a null result. The factory caches nothing, so each
 * get() calls the module again.
 */
package ru.bravania.app.feature.device;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.map.DayNameProvider;

public final class DeviceFeatureModule_ProvideDayNameProviderFactory implements Factory<DayNameProvider> {
  private final DeviceFeatureModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor is private, so instances come only from create(). That keeps the module and
   * the provider paired as given.
   */
  private DeviceFeatureModule_ProvideDayNameProviderFactory(DeviceFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DayNameProvider get() {
    return provideDayNameProvider(module, applicationProvider.get());
  }

  public static DeviceFeatureModule_ProvideDayNameProviderFactory create(
      DeviceFeatureModule module, Provider<Application> applicationProvider) {
    return new DeviceFeatureModule_ProvideDayNameProviderFactory(module, applicationProvider);
  }

  public static DayNameProvider provideDayNameProvider(DeviceFeatureModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null provider.
    return Preconditions.checkNotNullFromProvides(instance.provideDayNameProvider(application));
  }
}
