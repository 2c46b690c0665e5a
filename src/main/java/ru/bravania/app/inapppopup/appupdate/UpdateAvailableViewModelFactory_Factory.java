/*
 * Builds UpdateAvailableViewModelFactory objects from a single provider of the app update
 * availability manager. The create method stores the provider and get resolves it into
 * newInstance.
 */
package ru.bravania.app.inapppopup.appupdate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateAvailableViewModelFactory_Factory implements Factory<UpdateAvailableViewModelFactory> {
  private final Provider<AppUpdateAvailabilityManager> appUpdateAvailabilityManagerProvider;

  private UpdateAvailableViewModelFactory_Factory(
      Provider<AppUpdateAvailabilityManager> appUpdateAvailabilityManagerProvider) {
    this.appUpdateAvailabilityManagerProvider = appUpdateAvailabilityManagerProvider;
  }

  @Override
  public UpdateAvailableViewModelFactory get() {
    // Asks the provider on every call and wraps the result in a new factory, so reuse depends
    // entirely on the provider.
    return newInstance(appUpdateAvailabilityManagerProvider.get());
  }

  public static UpdateAvailableViewModelFactory_Factory create(
      Provider<AppUpdateAvailabilityManager> appUpdateAvailabilityManagerProvider) {
    return new UpdateAvailableViewModelFactory_Factory(appUpdateAvailabilityManagerProvider);
  }

  public static UpdateAvailableViewModelFactory newInstance(
      AppUpdateAvailabilityManager appUpdateAvailabilityManager) {
    return new UpdateAvailableViewModelFactory(appUpdateAvailabilityManager);
  }
}
