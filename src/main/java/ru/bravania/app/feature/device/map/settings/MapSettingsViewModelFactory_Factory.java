/*
 * Builds MapSettingsViewModelFactory instances for dependency injection by holding one provider
 * for each of its five constructor dependencies and resolving them only when asked. create() is
 * the entry point and stores the providers. get() then pulls one value from each provider and
 * hands them to newInstance(), which calls the constructor directly. newInstance() can also be
 * called alone when the five dependencies are already at hand, with no providers involved.
 */
package ru.bravania.app.feature.device.map.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.market.google.GooglePlayServiceManager;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;

public final class MapSettingsViewModelFactory_Factory implements Factory<MapSettingsViewModelFactory> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs; the
   * five fields are read in the same order as the constructor parameters of
   * MapSettingsViewModelFactory.
   */
  private final Provider<GooglePlayServiceManager> googlePlayServiceManagerProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<MapSettingsPermissionManager> mapSettingsPermissionManagerProvider;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  /**
   * Supplies the RxJava Scheduler passed as the last argument; which thread it targets is fixed by
   * whatever binds this provider, not here.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only through create().
   */
  private MapSettingsViewModelFactory_Factory(
      Provider<GooglePlayServiceManager> googlePlayServiceManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<MapSettingsPermissionManager> mapSettingsPermissionManagerProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.googlePlayServiceManagerProvider = googlePlayServiceManagerProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.mapSettingsPermissionManagerProvider = mapSettingsPermissionManagerProvider;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MapSettingsViewModelFactory get() {
    // Every call asks each provider again, in field order, so whether dependencies are shared or
    // fresh depends on how each provider is bound; an exception from any provider ends
    // construction before the constructor runs.
    return newInstance(googlePlayServiceManagerProvider.get(), appSettingsInteractorProvider.get(), mapSettingsPermissionManagerProvider.get(), featureConfigInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static MapSettingsViewModelFactory_Factory create(
      Provider<GooglePlayServiceManager> googlePlayServiceManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<MapSettingsPermissionManager> mapSettingsPermissionManagerProvider,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MapSettingsViewModelFactory_Factory(googlePlayServiceManagerProvider, appSettingsInteractorProvider, mapSettingsPermissionManagerProvider, featureConfigInteractorProvider, uiSchedulerProvider);
  }

  public static MapSettingsViewModelFactory newInstance(
      GooglePlayServiceManager googlePlayServiceManager,
      AppSettingsInteractor appSettingsInteractor,
      MapSettingsPermissionManager mapSettingsPermissionManager,
      FeatureConfigInteractor featureConfigInteractor, Scheduler uiScheduler) {
    return new MapSettingsViewModelFactory(googlePlayServiceManager, appSettingsInteractor, mapSettingsPermissionManager, featureConfigInteractor, uiScheduler);
  }
}
