/*
 * Builds a whole Set of BannerAvailabilityManager objects, not a single manager, from three
 * interactors: device, parking-pay and app settings. get() resolves the three Providers and passes
 * them in that order to the static helper. The helper forwards them to the module's
 * provideParkingPayBannerAvailabilityManager and checks the returned set against null. No set is
 * cached, so each get() asks the module for a new result.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import ru.bravania.app.feature.device.banner.availabilitymanager.BannerAvailabilityManager;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;

/**
 * The factory type is Set of BannerAvailabilityManager. Consumers receive the collection the
 * module returns, however many managers it holds.
 */
public final class DeviceFeatureModule_ProvideParkingPayBannerAvailabilityManagerFactory implements Factory<Set<BannerAvailabilityManager>> {
  private final DeviceFeatureModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private DeviceFeatureModule_ProvideParkingPayBannerAvailabilityManagerFactory(
      DeviceFeatureModule module, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public Set<BannerAvailabilityManager> get() {
    // Java evaluates arguments left to right, so the device, parking-pay and app-settings
    // providers are queried in that order. If one throws, those after it are never asked, and the
    // module is not called.
    return provideParkingPayBannerAvailabilityManager(module, deviceInteractorProvider.get(), parkingPayInteractorProvider.get(), appSettingsInteractorProvider.get());
  }

  public static DeviceFeatureModule_ProvideParkingPayBannerAvailabilityManagerFactory create(
      DeviceFeatureModule module, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new DeviceFeatureModule_ProvideParkingPayBannerAvailabilityManagerFactory(module, deviceInteractorProvider, parkingPayInteractorProvider, appSettingsInteractorProvider);
  }

  /**
   * The parameter order must match the module method's order: device, parking-pay, app settings.
   */
  public static Set<BannerAvailabilityManager> provideParkingPayBannerAvailabilityManager(
      DeviceFeatureModule instance, DeviceInteractor deviceInteractor,
      ParkingPayInteractor parkingPayInteractor, AppSettingsInteractor appSettingsInteractor) {
    // Only null is rejected. An empty set passes the check and is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideParkingPayBannerAvailabilityManager(deviceInteractor, parkingPayInteractor, appSettingsInteractor));
  }
}
