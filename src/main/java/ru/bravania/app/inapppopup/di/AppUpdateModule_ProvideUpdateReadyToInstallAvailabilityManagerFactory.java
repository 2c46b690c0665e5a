/*
 * Builds an UpdateReadyToInstallAvailabilityManager from three dependencies: the
 * ApplicationUpdateManager, the update storage and the time source. create() stores the module and
 * their providers, get() resolves them, and the static provide method passes them to the module
 * and rejects null. Unlike the general app-update availability factory, it takes no feature-config
 * interactor, version-check manager or Scheduler.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.inapppopup.appupdate.AppUpdateStorage;
import ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallAvailabilityManager;
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager;
import ru.bravania.lib.time.TimeProvider;

public final class AppUpdateModule_ProvideUpdateReadyToInstallAvailabilityManagerFactory implements Factory<UpdateReadyToInstallAvailabilityManager> {
  private final AppUpdateModule module;

  private final Provider<ApplicationUpdateManager> applicationUpdateManagerProvider;

  private final Provider<AppUpdateStorage> appUpdateStorageProvider;

  private final Provider<TimeProvider> timeProvider;

  private AppUpdateModule_ProvideUpdateReadyToInstallAvailabilityManagerFactory(
      AppUpdateModule module,
      Provider<ApplicationUpdateManager> applicationUpdateManagerProvider,
      Provider<AppUpdateStorage> appUpdateStorageProvider, Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.applicationUpdateManagerProvider = applicationUpdateManagerProvider;
    this.appUpdateStorageProvider = appUpdateStorageProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public UpdateReadyToInstallAvailabilityManager get() {
    // Providers are resolved left to right on every call: update manager, then storage, then time.
    // If one of them throws, the module method is never reached.
    return provideUpdateReadyToInstallAvailabilityManager(module, applicationUpdateManagerProvider.get(), appUpdateStorageProvider.get(), timeProvider.get());
  }

  public static AppUpdateModule_ProvideUpdateReadyToInstallAvailabilityManagerFactory create(
      AppUpdateModule module,
      Provider<ApplicationUpdateManager> applicationUpdateManagerProvider,
      Provider<AppUpdateStorage> appUpdateStorageProvider, Provider<TimeProvider> timeProvider) {
    return new AppUpdateModule_ProvideUpdateReadyToInstallAvailabilityManagerFactory(module, applicationUpdateManagerProvider, appUpdateStorageProvider, timeProvider);
  }

  /**
   * Callable directly with already resolved values when no provider is needed.
   */
  public static UpdateReadyToInstallAvailabilityManager provideUpdateReadyToInstallAvailabilityManager(
      AppUpdateModule instance, ApplicationUpdateManager applicationUpdateManager,
      AppUpdateStorage appUpdateStorage, TimeProvider timeProvider) {
    // A null from the module turns into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateReadyToInstallAvailabilityManager(applicationUpdateManager, appUpdateStorage, timeProvider));
  }
}
