/*
 * Builds an AppUpdateAvailabilityManager from six dependencies: the feature-config interactor,
 * ApplicationUpdateManager, version-check manager, update storage, time source and a Scheduler.
 * create() stores the module with one Provider per dependency, and get() resolves them. The static
 * provideAppUpdateAvailabilityManager passes the values to the module and rejects null. The
 * ApplicationUpdateManager and AppUpdateVersionCheckManager it takes are types that other
 * factories in this package produce.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.inapppopup.appupdate.AppUpdateAvailabilityManager;
import ru.bravania.app.inapppopup.appupdate.AppUpdateStorage;
import ru.bravania.app.inapppopup.appupdate.AppUpdateVersionCheckManager;
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;

public final class AppUpdateModule_ProvideAppUpdateAvailabilityManagerFactory implements Factory<AppUpdateAvailabilityManager> {
  private final AppUpdateModule module;

  private final Provider<FeatureConfigInteractor> featureConfigInteractorProvider;

  private final Provider<ApplicationUpdateManager> applicationUpdateManagerProvider;

  private final Provider<AppUpdateVersionCheckManager> appUpdateVersionCheckManagerProvider;

  private final Provider<AppUpdateStorage> appUpdateStorageProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Delivered to the module as appScheduler; its threading is whatever the bound Scheduler
   * provides.
   */
  private final Provider<Scheduler> schedulerProvider;

  /**
   * Only create() calls this; the providers are held unresolved until get().
   */
  private AppUpdateModule_ProvideAppUpdateAvailabilityManagerFactory(AppUpdateModule module,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<ApplicationUpdateManager> applicationUpdateManagerProvider,
      Provider<AppUpdateVersionCheckManager> appUpdateVersionCheckManagerProvider,
      Provider<AppUpdateStorage> appUpdateStorageProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
    this.applicationUpdateManagerProvider = applicationUpdateManagerProvider;
    this.appUpdateVersionCheckManagerProvider = appUpdateVersionCheckManagerProvider;
    this.appUpdateStorageProvider = appUpdateStorageProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AppUpdateAvailabilityManager get() {
    // Arguments are evaluated left to right, so the feature-config provider is asked first and the
    // scheduler provider last. An exception from any provider aborts the call before the module
    // method runs, and no result is cached between calls.
    return provideAppUpdateAvailabilityManager(module, featureConfigInteractorProvider.get(), applicationUpdateManagerProvider.get(), appUpdateVersionCheckManagerProvider.get(), appUpdateStorageProvider.get(), timeProvider.get(), schedulerProvider.get());
  }

  public static AppUpdateModule_ProvideAppUpdateAvailabilityManagerFactory create(
      AppUpdateModule module,
      Provider<FeatureConfigInteractor> featureConfigInteractorProvider,
      Provider<ApplicationUpdateManager> applicationUpdateManagerProvider,
      Provider<AppUpdateVersionCheckManager> appUpdateVersionCheckManagerProvider,
      Provider<AppUpdateStorage> appUpdateStorageProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AppUpdateModule_ProvideAppUpdateAvailabilityManagerFactory(module, featureConfigInteractorProvider, applicationUpdateManagerProvider, appUpdateVersionCheckManagerProvider, appUpdateStorageProvider, timeProvider, schedulerProvider);
  }

  /**
   * Lets a caller build the manager directly from values it already holds, skipping the providers
   * entirely.
   */
  public static AppUpdateAvailabilityManager provideAppUpdateAvailabilityManager(
      AppUpdateModule instance, FeatureConfigInteractor featureConfigInteractor,
      ApplicationUpdateManager applicationUpdateManager,
      AppUpdateVersionCheckManager appUpdateVersionCheckManager,
      AppUpdateStorage appUpdateStorage, TimeProvider timeProvider, Scheduler appScheduler) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateAvailabilityManager(featureConfigInteractor, applicationUpdateManager, appUpdateVersionCheckManager, appUpdateStorage, timeProvider, appScheduler));
  }
}
