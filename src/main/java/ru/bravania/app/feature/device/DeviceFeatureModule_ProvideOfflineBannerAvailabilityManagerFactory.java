/*
 * Supplies the BannerAvailabilityManager built by the module's
 * provideOfflineBannerAvailabilityManager from a DeviceInteractor. It shares its return type with
 * the GPS-restored and LBS factories. The module method it names is therefore what selects this
 * manager, and each get() fetches the interactor anew.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.banner.availabilitymanager.BannerAvailabilityManager;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class DeviceFeatureModule_ProvideOfflineBannerAvailabilityManagerFactory implements Factory<BannerAvailabilityManager> {
  private final DeviceFeatureModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private DeviceFeatureModule_ProvideOfflineBannerAvailabilityManagerFactory(
      DeviceFeatureModule module, Provider<DeviceInteractor> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public BannerAvailabilityManager get() {
    // Java resolves the DeviceInteractor argument before calling into the module.
    return provideOfflineBannerAvailabilityManager(module, deviceInteractorProvider.get());
  }

  public static DeviceFeatureModule_ProvideOfflineBannerAvailabilityManagerFactory create(
      DeviceFeatureModule module, Provider<DeviceInteractor> deviceInteractorProvider) {
    return new DeviceFeatureModule_ProvideOfflineBannerAvailabilityManagerFactory(module, deviceInteractorProvider);
  }

  public static BannerAvailabilityManager provideOfflineBannerAvailabilityManager(
      DeviceFeatureModule instance, DeviceInteractor deviceInteractor) {
    // A null manager from the module leads to a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineBannerAvailabilityManager(deviceInteractor));
  }
}
