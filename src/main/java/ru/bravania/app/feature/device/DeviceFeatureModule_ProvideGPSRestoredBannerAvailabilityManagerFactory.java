/*
 * Yields the BannerAvailabilityManager that the module's
 * provideGPSRestoredBannerAvailabilityManager builds from a DeviceInteractor. The LBS and offline
 * factories in this package return the same BannerAvailabilityManager type. Only the module method
 * each one calls tells them apart, so swapping those calls would silently hand out the wrong
 * manager.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.banner.availabilitymanager.BannerAvailabilityManager;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class DeviceFeatureModule_ProvideGPSRestoredBannerAvailabilityManagerFactory implements Factory<BannerAvailabilityManager> {
  private final DeviceFeatureModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private DeviceFeatureModule_ProvideGPSRestoredBannerAvailabilityManagerFactory(
      DeviceFeatureModule module, Provider<DeviceInteractor> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public BannerAvailabilityManager get() {
    // The DeviceInteractor is resolved from its Provider on every call before the module runs.
    return provideGPSRestoredBannerAvailabilityManager(module, deviceInteractorProvider.get());
  }

  public static DeviceFeatureModule_ProvideGPSRestoredBannerAvailabilityManagerFactory create(
      DeviceFeatureModule module, Provider<DeviceInteractor> deviceInteractorProvider) {
    return new DeviceFeatureModule_ProvideGPSRestoredBannerAvailabilityManagerFactory(module, deviceInteractorProvider);
  }

  public static BannerAvailabilityManager provideGPSRestoredBannerAvailabilityManager(
      DeviceFeatureModule instance, DeviceInteractor deviceInteractor) {
    // A null manager from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGPSRestoredBannerAvailabilityManager(deviceInteractor));
  }
}
