/*
 * Builds an EmergencyCodeTransmitter straight from the module, with no other dependency. This
 * factory is the only one here that has no Provider inputs.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.app.feature.device.commands.EmergencyCodeTransmitter;

public final class DeviceFeatureModule_ProvideEmergencyCodeTransmitterFactory implements Factory<EmergencyCodeTransmitter> {
  private final DeviceFeatureModule module;

  private DeviceFeatureModule_ProvideEmergencyCodeTransmitterFactory(DeviceFeatureModule module) {
    this.module = module;
  }

  @Override
  public EmergencyCodeTransmitter get() {
    // Each get() runs the module method again; this class holds no single cached transmitter.
    return provideEmergencyCodeTransmitter(module);
  }

  public static DeviceFeatureModule_ProvideEmergencyCodeTransmitterFactory create(
      DeviceFeatureModule module) {
    return new DeviceFeatureModule_ProvideEmergencyCodeTransmitterFactory(module);
  }

  public static EmergencyCodeTransmitter provideEmergencyCodeTransmitter(DeviceFeatureModule instance) {
    // A null transmitter throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEmergencyCodeTransmitter());
  }
}
