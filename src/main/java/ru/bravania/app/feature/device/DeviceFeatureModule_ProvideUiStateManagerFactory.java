/*
 * Supplies UiStateManager to Dagger by handing each get() to the module's provideUiStateManager,
 * so the module passed to create() decides what every request receives.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.app.feature.device.state.UiStateManager;

public final class DeviceFeatureModule_ProvideUiStateManagerFactory implements Factory<UiStateManager> {
  private final DeviceFeatureModule module;

  public DeviceFeatureModule_ProvideUiStateManagerFactory(DeviceFeatureModule module) {
    this.module = module;
  }

  @Override
  public UiStateManager get() {
    return provideUiStateManager(module);
  }

  public static DeviceFeatureModule_ProvideUiStateManagerFactory create(DeviceFeatureModule module) {
    return new DeviceFeatureModule_ProvideUiStateManagerFactory(module);
  }

  public static UiStateManager provideUiStateManager(DeviceFeatureModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideUiStateManager());
  }
}
