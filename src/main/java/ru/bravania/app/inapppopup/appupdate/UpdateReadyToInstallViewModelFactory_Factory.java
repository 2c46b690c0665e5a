/*
 * Creates UpdateReadyToInstallViewModelFactory objects from three providers: the application
 * update manager, the ready-to-install availability manager and a UI scheduler. The create method
 * captures the providers, get pulls a value from each on demand, and newInstance passes plain
 * values to the constructor.
 */
package ru.bravania.app.inapppopup.appupdate;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager;

public final class UpdateReadyToInstallViewModelFactory_Factory implements Factory<UpdateReadyToInstallViewModelFactory> {
  private final Provider<ApplicationUpdateManager> applicationUpdateManagerProvider;

  /**
   * Supplies the ready-to-install availability manager, which is passed to the constructor as the
   * second argument.
   */
  private final Provider<UpdateReadyToInstallAvailabilityManager> updateReadyToInstallAvailabilityManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private UpdateReadyToInstallViewModelFactory_Factory(
      Provider<ApplicationUpdateManager> applicationUpdateManagerProvider,
      Provider<UpdateReadyToInstallAvailabilityManager> updateReadyToInstallAvailabilityManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.applicationUpdateManagerProvider = applicationUpdateManagerProvider;
    this.updateReadyToInstallAvailabilityManagerProvider = updateReadyToInstallAvailabilityManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public UpdateReadyToInstallViewModelFactory get() {
    // Resolves the three providers left to right on every call and returns a new factory each
    // time; no instance is kept between calls.
    return newInstance(applicationUpdateManagerProvider.get(), updateReadyToInstallAvailabilityManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static UpdateReadyToInstallViewModelFactory_Factory create(
      Provider<ApplicationUpdateManager> applicationUpdateManagerProvider,
      Provider<UpdateReadyToInstallAvailabilityManager> updateReadyToInstallAvailabilityManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new UpdateReadyToInstallViewModelFactory_Factory(applicationUpdateManagerProvider, updateReadyToInstallAvailabilityManagerProvider, uiSchedulerProvider);
  }

  /**
   * Argument order must match the constructor: the update manager, then the availability manager,
   * then the scheduler. No null checks are done here.
   */
  public static UpdateReadyToInstallViewModelFactory newInstance(
      ApplicationUpdateManager applicationUpdateManager,
      UpdateReadyToInstallAvailabilityManager updateReadyToInstallAvailabilityManager,
      Scheduler uiScheduler) {
    return new UpdateReadyToInstallViewModelFactory(applicationUpdateManager, updateReadyToInstallAvailabilityManager, uiScheduler);
  }
}
