/*
 * Builds BannerViewModelFactory objects from two set providers and a scheduler provider. The
 * create method stores them, and each get call resolves all three and passes them to newInstance,
 * which calls the constructor, giving a new object per call.
 */
package ru.bravania.app.feature.device.banner;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.Set;

import ru.bravania.app.feature.device.banner.availabilitymanager.BannerAvailabilityManager;
import ru.bravania.app.feature.device.banner.model.BannerType;

public final class BannerViewModelFactory_Factory implements Factory<BannerViewModelFactory> {
  /**
   * The wildcard type lets the bound set hold any subtype of BannerType; get passes whatever set
   * this provider returns straight to newInstance, an empty set included.
   */
  private final Provider<Set<? extends BannerType>> allowedBannerTypesProvider;

  private final Provider<Set<BannerAvailabilityManager>> bannerAvailabilityManagersProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private BannerViewModelFactory_Factory(
      Provider<Set<? extends BannerType>> allowedBannerTypesProvider,
      Provider<Set<BannerAvailabilityManager>> bannerAvailabilityManagersProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.allowedBannerTypesProvider = allowedBannerTypesProvider;
    this.bannerAvailabilityManagersProvider = bannerAvailabilityManagersProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public BannerViewModelFactory get() {
    return newInstance(allowedBannerTypesProvider.get(), bannerAvailabilityManagersProvider.get(), uiSchedulerProvider.get());
  }

  public static BannerViewModelFactory_Factory create(
      Provider<Set<? extends BannerType>> allowedBannerTypesProvider,
      Provider<Set<BannerAvailabilityManager>> bannerAvailabilityManagersProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new BannerViewModelFactory_Factory(allowedBannerTypesProvider, bannerAvailabilityManagersProvider, uiSchedulerProvider);
  }

  /**
   * Takes already resolved values, so callers can build a BannerViewModelFactory without
   * providers; the two sets reach the constructor here without checks or filtering.
   */
  public static BannerViewModelFactory newInstance(Set<? extends BannerType> allowedBannerTypes,
      Set<BannerAvailabilityManager> bannerAvailabilityManagers, Scheduler uiScheduler) {
    return new BannerViewModelFactory(allowedBannerTypes, bannerAvailabilityManagers, uiScheduler);
  }
}
