/*
 * Produces an EmergencyCodePublisher by calling the module's provideEmergencyCodePublisher with an
 * EmergencyCodeTransmitter obtained from its Provider. The transmitter type matches the one the
 * EmergencyCodeProvider factory takes. Both objects see the same transmitter only if the Provider
 * passed to create hands back the same instance each time.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.commands.EmergencyCodePublisher;
import ru.bravania.app.feature.device.commands.EmergencyCodeTransmitter;

public final class DeviceFeatureModule_ProvideEmergencyCodePublisherFactory implements Factory<EmergencyCodePublisher> {
  private final DeviceFeatureModule module;

  private final Provider<EmergencyCodeTransmitter> transmitterProvider;

  private DeviceFeatureModule_ProvideEmergencyCodePublisherFactory(DeviceFeatureModule module,
      Provider<EmergencyCodeTransmitter> transmitterProvider) {
    this.module = module;
    this.transmitterProvider = transmitterProvider;
  }

  @Override
  public EmergencyCodePublisher get() {
    // The transmitter is fetched on every get(), so no transmitter is held between calls.
    return provideEmergencyCodePublisher(module, transmitterProvider.get());
  }

  public static DeviceFeatureModule_ProvideEmergencyCodePublisherFactory create(
      DeviceFeatureModule module, Provider<EmergencyCodeTransmitter> transmitterProvider) {
    return new DeviceFeatureModule_ProvideEmergencyCodePublisherFactory(module, transmitterProvider);
  }

  /**
   * Static so that other generated wiring can call the module directly with a transmitter it
   * already holds. The null check still applies on that path.
   */
  public static EmergencyCodePublisher provideEmergencyCodePublisher(DeviceFeatureModule instance,
      EmergencyCodeTransmitter transmitter) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmergencyCodePublisher(transmitter));
  }
}
