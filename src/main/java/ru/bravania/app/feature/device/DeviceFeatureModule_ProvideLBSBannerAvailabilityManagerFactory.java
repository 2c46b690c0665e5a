/*
 * Returns the BannerAvailabilityManager made by the module's provideLBSBannerAvailabilityManager
 * from a DeviceInteractor. Its result type is identical to that of the GPS-restored and offline
 * factories. Which manager a consumer gets is therefore fixed by this class's module call, not by
 * the type.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.banner.availabilitymanager.BannerAvailabilityManager;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class DeviceFeatureModule_ProvideLBSBannerAvailabilityManagerFactory implements Factory<BannerAvailabilityManager> {
  private final DeviceFeatureModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private DeviceFeatureModule_ProvideLBSBannerAvailabilityManagerFactory(
      DeviceFeatureModule module, Provider<DeviceInteractor> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public BannerAvailabilityManager get() {
    // Fetches a DeviceInteractor per call, so this factory keeps no interactor of its own.
    return provideLBSBannerAvailabilityManager(module, deviceInteractorProvider.get());
  }

  public static DeviceFeatureModule_ProvideLBSBannerAvailabilityManagerFactory create(
      DeviceFeatureModule module, Provider<DeviceInteractor> deviceInteractorProvider) {
    return new DeviceFeatureModule_ProvideLBSBannerAvailabilityManagerFactory(module, deviceInteractorProvider);
  }

  public static BannerAvailabilityManager provideLBSBannerAvailabilityManager(
      DeviceFeatureModule instance, DeviceInteractor deviceInteractor) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLBSBannerAvailabilityManager(deviceInteractor));
  }
}
