/*
 * Produces an EmergencyCodeProvider by passing an EmergencyCodeTransmitter, fetched from its
 * Provider, to the module's provideEmergencyCodeProvider. The publisher factory in this package
 * consumes the same transmitter type. Whether both end up with one shared transmitter depends only
 * on the Provider given to create, since this factory keeps no copy.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.commands.EmergencyCodeProvider;
import ru.bravania.app.feature.device.commands.EmergencyCodeTransmitter;

public final class DeviceFeatureModule_ProvideEmergencyCodeProviderFactory implements Factory<EmergencyCodeProvider> {
  private final DeviceFeatureModule module;

  private final Provider<EmergencyCodeTransmitter> transmitterProvider;

  private DeviceFeatureModule_ProvideEmergencyCodeProviderFactory(DeviceFeatureModule module,
      Provider<EmergencyCodeTransmitter> transmitterProvider) {
    this.module = module;
    this.transmitterProvider = transmitterProvider;
  }

  @Override
  public EmergencyCodeProvider get() {
    // Each call requests a transmitter from transmitterProvider anew before invoking the module.
    return provideEmergencyCodeProvider(module, transmitterProvider.get());
  }

  public static DeviceFeatureModule_ProvideEmergencyCodeProviderFactory create(
      DeviceFeatureModule module, Provider<EmergencyCodeTransmitter> transmitterProvider) {
    return new DeviceFeatureModule_ProvideEmergencyCodeProviderFactory(module, transmitterProvider);
  }

  public static EmergencyCodeProvider provideEmergencyCodeProvider(DeviceFeatureModule instance,
      EmergencyCodeTransmitter transmitter) {
    // Any null from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmergencyCodeProvider(transmitter));
  }
}
