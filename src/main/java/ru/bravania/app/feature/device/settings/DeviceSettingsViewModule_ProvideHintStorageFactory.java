/*
 * Supplies DeviceSettingsHintStorage by asking DeviceSettingsViewModule to build it from the
 * Application each time get runs, and rejects a null result. create stores the module and the
 * provider. The actual call sits in provideHintStorage so that callers can also use it without a
 * provider.
 */
package ru.bravania.app.feature.device.settings;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceSettingsViewModule_ProvideHintStorageFactory implements Factory<DeviceSettingsHintStorage> {
  private final DeviceSettingsViewModule module;

  private final Provider<Application> applicationProvider;

  private DeviceSettingsViewModule_ProvideHintStorageFactory(DeviceSettingsViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceSettingsHintStorage get() {
    return provideHintStorage(module, applicationProvider.get());
  }

  public static DeviceSettingsViewModule_ProvideHintStorageFactory create(
      DeviceSettingsViewModule module, Provider<Application> applicationProvider) {
    return new DeviceSettingsViewModule_ProvideHintStorageFactory(module, applicationProvider);
  }

  public static DeviceSettingsHintStorage provideHintStorage(DeviceSettingsViewModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null storage.
    return Preconditions.checkNotNullFromProvides(instance.provideHintStorage(application));
  }
}
